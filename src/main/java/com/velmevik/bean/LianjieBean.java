/*
 * Wraps a code, a message and one record of two text values, moved in and out only by plain
 * setters and getters; the record is an inner class, so it is created from a bean instance, e.g.
 * b.new LianjieInfo().
 */
package com.velmevik.bean;

import java.io.Serializable;

/**
 * 连接
 */
public class LianjieBean implements Serializable{
	private static final long serialVersionUID = 1L;

	private String code;
	private String message;
	/**
	 * Null until setData is called.
	 */
	private LianjieInfo data;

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

	public LianjieInfo getData() {
		return data;
	}

	public void setData(LianjieInfo data) {
		this.data = data;
	}

	public class LianjieInfo implements Serializable{

		private String gerenlianjie;
		private String erweima;

		public String getGerenlianjie() {
			return gerenlianjie;
		}

		public void setGerenlianjie(String gerenlianjie) {
			this.gerenlianjie = gerenlianjie;
		}

		public String getErweima() {
			return erweima;
		}

		public void setErweima(String erweima) {
			this.erweima = erweima;
		}
	}
}
