/*
 * Holds one response envelope: a code and a message string plus one nested record of four text
 * values, written and read only through setters and getters with no checks. The record is an inner
 * class, so it is built from an existing bean, e.g. bean.new IncomeDetial(), and then passed to
 * setData.
 */
package com.velmevik.bean;

import java.io.Serializable;

/**
 * 收入明细
 */
public class IncomeDetialBean implements Serializable{
	/**
	 * Pinning the stream id at 1 stops Java serialization from computing one from the class shape,
	 * so a recompile alone does not break reading earlier streams.
	 */
	private static final long serialVersionUID = 1L;

	private String code;
	private String message;
	/**
	 * Stays null until setData runs, so code that reads getData() first must handle null.
	 */
	private IncomeDetial data;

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

	public IncomeDetial getData() {
		return data;
	}

	public void setData(IncomeDetial data) {
		this.data = data;
	}

	/**
	 * This is a non-static inner class, so each instance holds a reference to an enclosing bean
	 * and can only be created through one.
	 */
	public class IncomeDetial implements Serializable {

		private String xiaofeifanli;//消费返利
		private String zimao;
		private String tuijian;
		private String baoxiao;

		public String getZimao() {
			return zimao;
		}

		public void setZimao(String zimao) {
			this.zimao = zimao;
		}

		public String getXiaofeifanli() {
			return xiaofeifanli;
		}

		public void setXiaofeifanli(String xiaofeifanli) {
			this.xiaofeifanli = xiaofeifanli;
		}

		public String getBaoxiao() {
			return baoxiao;
		}

		public void setBaoxiao(String baoxiao) {
			this.baoxiao = baoxiao;
		}

		public String getTuijian() {
			return tuijian;
		}

		public void setTuijian(String tuijian) {
			this.tuijian = tuijian;
		}
	}
}
