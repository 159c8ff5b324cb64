/*
 * Holds a code, a message and a list of MobanInfo records, each a flat set of twenty-six text
 * values with no logic between them. Setters keep the given reference and getters hand it back, so
 * nothing is copied or checked. Many fields repeat one pattern: the four prefixes moren, zhiding,
 * dier and disan each carry the suffixes num, money, zeng and zmoney, giving sixteen values that
 * are kept as unrelated strings.
 */
package com.velmevik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 查询物流模板
 */
public class MobanBean implements Serializable{
	private static final long serialVersionUID = 1L;

	private String code;
	private String message;
	/**
	 * The list is returned as stored, not copied, so a caller that adds to getData() changes this
	 * bean, and a list passed to setData stays shared with its caller. It may be null when never
	 * set or empty, so loops should check for both.
	 */
	private List<MobanInfo> data;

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

	public List<MobanInfo> getData() {
		return data;
	}

	public void setData(List<MobanInfo> data) {
		this.data = data;
	}

	/**
	 * Each element is an inner-class instance tied to an enclosing MobanBean. Creating one needs
	 * an instance, e.g. b.new MobanInfo(), and Java serialization writes that enclosing bean along
	 * with the element.
	 */
	public class MobanInfo implements Serializable{

		/**
		 * id and username are plain Strings, so leading zeros in an id survive. No uniqueness is
		 * enforced across list elements, and duplicates stay as given.
		 */
		private String id;
		private String username;
		private String moban;
		private String scity;
		private String baoyou;
		/**
		 * Values such as morennum and morenmoney are text, so arithmetic needs parsing first.
		 * Compared as strings they misorder: "10" sorts before "9".
		 */
		private String morennum;
		private String morenmoney;
		private String morenzeng;
		private String morenzmoney;
		private String zhidingnum;
		private String zhidingmoney;
		private String zhidingzeng;
		private String zhidingzmoney;
		/**
		 * fahuotime and time hold text in no checked format, so any parsing into time values, and
		 * handling its failures, falls to callers.
		 */
		private String fahuotime;
		private String time;
		/**
		 * scity, ycity, acity and bcity are separate strings. The class ties no city field to the
		 * group of values declared after it, and declaration order has no effect on behaviour.
		 */
		private String ycity;
		private String acity;
		private String diernum;
		private String diermoney;
		private String dierzeng;
		private String dierzmoney;
		private String bcity;
		private String disannum;
		private String disanmoney;
		private String disanzeng;
		private String disanzmoney;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getUsername() {
			return username;
		}

		public void setUsername(String username) {
			this.username = username;
		}

		public String getMoban() {
			return moban;
		}

		public void setMoban(String moban) {
			this.moban = moban;
		}

		public String getScity() {
			return scity;
		}

		public void setScity(String scity) {
			this.scity = scity;
		}

		public String getBaoyou() {
			return baoyou;
		}

		public void setBaoyou(String baoyou) {
			this.baoyou = baoyou;
		}

		public String getMorennum() {
			return morennum;
		}

		public void setMorennum(String morennum) {
			this.morennum = morennum;
		}

		public String getMorenmoney() {
			return morenmoney;
		}

		public void setMorenmoney(String morenmoney) {
			this.morenmoney = morenmoney;
		}

		public String getMorenzeng() {
			return morenzeng;
		}

		public void setMorenzeng(String morenzeng) {
			this.morenzeng = morenzeng;
		}

		public String getMorenzmoney() {
			return morenzmoney;
		}

		public void setMorenzmoney(String morenzmoney) {
			this.morenzmoney = morenzmoney;
		}

		public String getZhidingnum() {
			return zhidingnum;
		}

		public void setZhidingnum(String zhidingnum) {
			this.zhidingnum = zhidingnum;
		}

		public String getZhidingmoney() {
			return zhidingmoney;
		}

		public void setZhidingmoney(String zhidingmoney) {
			this.zhidingmoney = zhidingmoney;
		}

		public String getZhidingzeng() {
			return zhidingzeng;
		}

		public void setZhidingzeng(String zhidingzeng) {
			this.zhidingzeng = zhidingzeng;
		}

		public String getZhidingzmoney() {
			return zhidingzmoney;
		}

		public void setZhidingzmoney(String zhidingzmoney) {
			this.zhidingzmoney = zhidingzmoney;
		}

		public String getFahuotime() {
			return fahuotime;
		}

		public void setFahuotime(String fahuotime) {
			this.fahuotime = fahuotime;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public String getYcity() {
			return ycity;
		}

		public void setYcity(String ycity) {
			this.ycity = ycity;
		}

		public String getAcity() {
			return acity;
		}

		public void setAcity(String acity) {
			this.acity = acity;
		}

		public String getDiernum() {
			return diernum;
		}

		public void setDiernum(String diernum) {
			this.diernum = diernum;
		}

		public String getDiermoney() {
			return diermoney;
		}

		public void setDiermoney(String diermoney) {
			this.diermoney = diermoney;
		}

		public String getDierzeng() {
			return dierzeng;
		}

		public void setDierzeng(String dierzeng) {
			this.dierzeng = dierzeng;
		}

		public String getDierzmoney() {
			return dierzmoney;
		}

		public void setDierzmoney(String dierzmoney) {
			this.dierzmoney = dierzmoney;
		}

		public String getBcity() {
			return bcity;
		}

		public void setBcity(String bcity) {
			this.bcity = bcity;
		}

		public String getDisannum() {
			return disannum;
		}

		public void setDisannum(String disannum) {
			this.disannum = disannum;
		}

		public String getDisanmoney() {
			return disanmoney;
		}

		public void setDisanmoney(String disanmoney) {
			this.disanmoney = disanmoney;
		}

		public String getDisanzeng() {
			return disanzeng;
		}

		public void setDisanzeng(String disanzeng) {
			this.disanzeng = disanzeng;
		}

		public String getDisanzmoney() {
			return disanzmoney;
		}

		public void setDisanzmoney(String disanzmoney) {
			this.disanzmoney = disanzmoney;
		}
	}
}
