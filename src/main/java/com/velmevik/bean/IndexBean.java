/*
 * Carries a code, a message and one IndexInfo record, which holds six text values beside one
 * nested Daixiao record of six more text values. Setters store references as given and getters
 * return them unchanged. Both nested types are inner classes of IndexBean, so an IndexBean
 * instance must exist before either can be built, e.g. b.new IndexInfo() and b.new Daixiao().
 */
package com.velmevik.bean;

import java.io.Serializable;

/**
 * 首页信息
 */
public class IndexBean implements Serializable{
	private static final long serialVersionUID = 1L;

	private String code;
	private String message;
	/**
	 * Null until setData is called; the IndexInfo attached keeps whichever bean created it as its
	 * enclosing instance, which need not be this one.
	 */
	private IndexInfo data;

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

	public IndexInfo getData() {
		return data;
	}

	public void setData(IndexInfo data) {
		this.data = data;
	}

	public class IndexInfo implements Serializable{

		private String dfhuo;
		private String zu;
		private String yfhuo;
		private String yqxiao;
		/**
		 * Null until setDaixiao runs, so reading any of its values through getDaixiao() needs a
		 * null check first.
		 */
		private Daixiao daixiao;
		private String ygmai;
		private String xianshi;

		public String getYfhuo() {
			return yfhuo;
		}

		public void setYfhuo(String yfhuo) {
			this.yfhuo = yfhuo;
		}

		public String getYgmai() {
			return ygmai;
		}

		public void setYgmai(String ygmai) {
			this.ygmai = ygmai;
		}

		public String getDfhuo() {
			return dfhuo;
		}

		public void setDfhuo(String dfhuo) {
			this.dfhuo = dfhuo;
		}

		public String getYqxiao() {
			return yqxiao;
		}

		public void setYqxiao(String yqxiao) {
			this.yqxiao = yqxiao;
		}

		public String getZu() {
			return zu;
		}

		public void setZu(String zu) {
			this.zu = zu;
		}

		public String getXianshi() {
			return xianshi;
		}

		public void setXianshi(String xianshi) {
			this.xianshi = xianshi;
		}

		public Daixiao getDaixiao() {
			return daixiao;
		}

		public void setDaixiao(Daixiao daixiao) {
			this.daixiao = daixiao;
		}
	}

	/**
	 * This is an inner class of IndexBean, not of IndexInfo.
	 */
	public class Daixiao implements Serializable {

		private String miangou;
		private String shougou;
		private String shougoudianji;
		private String dengji;
		/**
		 * This String has the same name as its class, so IndexInfo.getDaixiao() returns the
		 * Daixiao object while Daixiao.getDaixiao() returns this text.
		 */
		private String daixiao;
		private String jiagou;

		public String getShougou() {
			return shougou;
		}

		public void setShougou(String shougou) {
			this.shougou = shougou;
		}

		public String getShougoudianji() {
			return shougoudianji;
		}

		public void setShougoudianji(String shougoudianji) {
			this.shougoudianji = shougoudianji;
		}

		public String getMiangou() {
			return miangou;
		}

		public void setMiangou(String miangou) {
			this.miangou = miangou;
		}

		public String getJiagou() {
			return jiagou;
		}

		public void setJiagou(String jiagou) {
			this.jiagou = jiagou;
		}

		public String getDaixiao() {
			return daixiao;
		}

		public void setDaixiao(String daixiao) {
			this.daixiao = daixiao;
		}

		public String getDengji() {
			return dengji;
		}

		public void setDengji(String dengji) {
			this.dengji = dengji;
		}
	}
}
