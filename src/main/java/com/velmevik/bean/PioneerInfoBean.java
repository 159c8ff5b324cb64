/*
 * Holds a code, a message and one record of three text values, moved only through plain setters
 * and getters with no checks or conversions. The record is created from a bean instance, e.g.
 * b.new PioneerDetail(), before setData attaches it.
 */
package com.velmevik.bean;

import java.io.Serializable;

public class PioneerInfoBean implements Serializable{
	private static final long serialVersionUID = 1L;

	private String code;
	private String message;
	/**
	 * Null until setData is called, so getData() on a fresh bean returns null.
	 */
	private PioneerDetail data;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public PioneerDetail getData() {
		return data;
	}

	public void setData(PioneerDetail data) {
		this.data = data;
	}

	/**
	 * This is a non-static inner class, so each instance holds its enclosing PioneerInfoBean.
	 */
	public class PioneerDetail implements Serializable {

		/**
		 * The three dxs-prefixed values are independent strings. None is computed from the others,
		 * so any total of them must be parsed and summed by the caller.
		 */
		private String dxsdaiqueren;
		private String dxsleiji;
		private String dxsyitixian;

		public String getDxsleiji() {
			return dxsleiji;
		}

		public void setDxsleiji(String dxsleiji) {
			this.dxsleiji = dxsleiji;
		}

		public String getDxsdaiqueren() {
			return dxsdaiqueren;
		}

		public void setDxsdaiqueren(String dxsdaiqueren) {
			this.dxsdaiqueren = dxsdaiqueren;
		}

		public String getDxsyitixian() {
			return dxsyitixian;
		}

		public void setDxsyitixian(String dxsyitixian) {
			this.dxsyitixian = dxsyitixian;
		}
	}
}
