/*
 * Wraps a code, a message and one record of five text values, filled and read through plain
 * setters and getters that store references unchanged and never validate. The record is an inner
 * class, created from a bean, e.g. b.new QianbaoInfo().
 */
package com.velmevik.bean;

import java.io.Serializable;

/**
 * 钱包信息
 */
public class QianbaoBean implements Serializable{
	private static final long serialVersionUID = 1L;

	private String code;
	private String message;
	/**
	 * Null until setData is called, so getData().getXianjin() throws NullPointerException on a
	 * fresh bean.
	 */
	private QianbaoInfo data;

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

	public QianbaoInfo getData() {
		return data;
	}

	public void setData(QianbaoInfo data) {
		this.data = data;
	}

	public class QianbaoInfo implements Serializable{

		/**
		 * Every value here is text, so adding xianjin and suodingxianjin as strings concatenates
		 * them; parse them first.
		 */
		private String xianjin;
		private String hongbao;
		private String lingqian;
		private String zhengqian;
		private String suodingxianjin;

		public String getXianjin() {
			return xianjin;
		}

		public void setXianjin(String xianjin) {
			this.xianjin = xianjin;
		}

		public String getHongbao() {
			return hongbao;
		}

		public void setHongbao(String hongbao) {
			this.hongbao = hongbao;
		}

		public String getLingqian() {
			return lingqian;
		}

		public void setLingqian(String lingqian) {
			this.lingqian = lingqian;
		}

		public String getZhengqian() {
			return zhengqian;
		}

		public void setZhengqian(String zhengqian) {
			this.zhengqian = zhengqian;
		}

		public String getSuodingxianjin() {
			return suodingxianjin;
		}

		public void setSuodingxianjin(String suodingxianjin) {
			this.suodingxianjin = suodingxianjin;
		}
	}
}
