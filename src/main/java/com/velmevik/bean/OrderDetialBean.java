/*
 * Wraps a code, a message and one flat record, OrderDetialInfo, that holds sixty-three text values
 * behind paired getters and setters. Nothing goes beyond storing and returning references: there
 * is no validation, conversion, defaulting or link between fields. Every value may be null until
 * set and may hold any text, including an empty string. Callers create the record from a bean
 * instance, e.g. b.new OrderDetialInfo(), fill it field by field, then attach it with setData.
 */
package com.velmevik.bean;

import java.io.Serializable;

/**
 * 订单明细
 */
public class OrderDetialBean implements Serializable{
	/**
	 * A fixed stream id keeps a recompile alone from changing the serialized form's identity.
	 */
	private static final long serialVersionUID = 1L;

	private String code;
	private String message;
	/**
	 * Null until setData runs. The attached record keeps its own enclosing bean, which differs
	 * from this one if another bean created it.
	 */
	private OrderDetialInfo data;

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

	public OrderDetialInfo getData() {
		return data;
	}

	public void setData(OrderDetialInfo data) {
		this.data = data;
	}

	/**
	 * Java serialization of this inner-class record also writes its enclosing OrderDetialBean, so
	 * deserializing the record rebuilds that bean as well.
	 */
	public class OrderDetialInfo implements Serializable{

		/**
		 * id, indentid, gouwucheid, guigeid and yanseid are independent strings. Setting one never
		 * changes another, and none is checked for format or uniqueness.
		 */
		private String id;
		private String username;
		private String bianma;
		private String shopname;
		/**
		 * pic1 is kept as whatever text is given; this class neither resolves nor checks it.
		 */
		private String pic1;
		private String guige;
		/**
		 * shopnum is text, so a value like "2" must be parsed before arithmetic. An empty or
		 * non-numeric value makes Integer.parseInt throw NumberFormatException in the caller.
		 */
		private String shopnum;
		private String city;
		private String shop;
		/**
		 * Values such as shopmoney, total and money are strings, so adding "10.5" and "2" as text
		 * yields "10.52". Parsing with BigDecimal before summing keeps the decimal digits exact.
		 */
		private String shopmoney;
		private String shopchu;
		private String daqu;
		private String zhifufangshi;
		private String total;
		private String dizhi;
		private String liuyan;
		private String shoptype;
		/**
		 * status sits beside goodsstatus and the type fields (type, shoptype, chanpintype,
		 * leixing). The class keeps no rule tying them together, so any combination can be set.
		 */
		private String status;
		/**
		 * starttime, endtime and shouhuotime are unformatted text. Comparing them as strings
		 * orders correctly only when every value uses the same fixed-width layout; otherwise
		 * "10:00" sorts before "9:30".
		 */
		private String starttime;
		private String endtime;
		private String gongying;
		private String shophuiyuan;
		private String shopusername;
		private String jiangli;
		private String money;
		private String indentid;
		private String type;
		private String yanse;
		private String chanpintype;
		/**
		 * xianjin, hongbao and erxianjin are separate strings. The record keeps no sum of them, so
		 * any total is parsed and added by the caller.
		 */
		private String xianjin;
		private String hongbao;
		private String erxianjin;
		private String leixing;
		private String guigeid;
		private String yanseid;
		private String zongdingdan;
		private String weixinzhifu;
		private String gouwucheid;
		private String huafeihongbao;
		private String huafeihongbaomoney;
		private String goodsstatus;
		private String kuaidi;
		private String danhao;
		private String name;
		/**
		 * phone is text, so a leading zero or plus sign survives where a numeric type would drop
		 * it.
		 */
		private String phone;
		private String prov;
		private String dizhicity;
		/**
		 * count is a String despite its name, so it needs parsing before any arithmetic; null
		 * means it was never set.
		 */
		private String count;
		private String street;
		private String youbian;
		private String shanghuhao;
		private String youfei;
		private String shouxufei;
		/**
		 * lirun10 and lirun90 are independent strings. The class derives neither from lirun nor
		 * from any other field, so whoever fills them must keep any relation between them.
		 */
		private String lirun10;
		private String lirun90;
		private String tuijianrentc;
		private String changtui;
		private String shangtui;
		private String huitui;
		private String xitongshouyi;
		private String lirun;
		private String fenrun;
		/**
		 * If never set, getShouhuotime returns null rather than an empty string.
		 */
		private String shouhuotime;

		/**
		 * Strings are immutable, so returning the stored reference exposes no changeable state.
		 */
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

		public String getBianma() {
			return bianma;
		}

		public void setBianma(String bianma) {
			this.bianma = bianma;
		}

		public String getShopname() {
			return shopname;
		}

		public void setShopname(String shopname) {
			this.shopname = shopname;
		}

		public String getPic1() {
			return pic1;
		}

		public void setPic1(String pic1) {
			this.pic1 = pic1;
		}

		public String getGuige() {
			return guige;
		}

		public void setGuige(String guige) {
			this.guige = guige;
		}

		public String getShopnum() {
			return shopnum;
		}

		public void setShopnum(String shopnum) {
			this.shopnum = shopnum;
		}

		public String getCity() {
			return city;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public String getShop() {
			return shop;
		}

		public void setShop(String shop) {
			this.shop = shop;
		}

		public String getShopmoney() {
			return shopmoney;
		}

		public void setShopmoney(String shopmoney) {
			this.shopmoney = shopmoney;
		}

		public String getShopchu() {
			return shopchu;
		}

		public void setShopchu(String shopchu) {
			this.shopchu = shopchu;
		}

		public String getDaqu() {
			return daqu;
		}

		public void setDaqu(String daqu) {
			this.daqu = daqu;
		}

		public String getZhifufangshi() {
			return zhifufangshi;
		}

		public void setZhifufangshi(String zhifufangshi) {
			this.zhifufangshi = zhifufangshi;
		}

		public String getTotal() {
			return total;
		}

		public void setTotal(String total) {
			this.total = total;
		}

		public String getDizhi() {
			return dizhi;
		}

		public void setDizhi(String dizhi) {
			this.dizhi = dizhi;
		}

		public String getLiuyan() {
			return liuyan;
		}

		public void setLiuyan(String liuyan) {
			this.liuyan = liuyan;
		}

		public String getShoptype() {
			return shoptype;
		}

		public void setShoptype(String shoptype) {
			this.shoptype = shoptype;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getStarttime() {
			return starttime;
		}

		public void setStarttime(String starttime) {
			this.starttime = starttime;
		}

		public String getEndtime() {
			return endtime;
		}

		public void setEndtime(String endtime) {
			this.endtime = endtime;
		}

		public String getGongying() {
			return gongying;
		}

		public void setGongying(String gongying) {
			this.gongying = gongying;
		}

		public String getShophuiyuan() {
			return shophuiyuan;
		}

		public void setShophuiyuan(String shophuiyuan) {
			this.shophuiyuan = shophuiyuan;
		}

		public String getShopusername() {
			return shopusername;
		}

		public void setShopusername(String shopusername) {
			this.shopusername = shopusername;
		}

		public String getJiangli() {
			return jiangli;
		}

		public void setJiangli(String jiangli) {
			this.jiangli = jiangli;
		}

		public String getMoney() {
			return money;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public String getIndentid() {
			return indentid;
		}

		public void setIndentid(String indentid) {
			this.indentid = indentid;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getYanse() {
			return yanse;
		}

		public void setYanse(String yanse) {
			this.yanse = yanse;
		}

		public String getChanpintype() {
			return chanpintype;
		}

		public void setChanpintype(String chanpintype) {
			this.chanpintype = chanpintype;
		}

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

		public String getErxianjin() {
			return erxianjin;
		}

		public void setErxianjin(String erxianjin) {
			this.erxianjin = erxianjin;
		}

		public String getLeixing() {
			return leixing;
		}

		public void setLeixing(String leixing) {
			this.leixing = leixing;
		}

		public String getGuigeid() {
			return guigeid;
		}

		public void setGuigeid(String guigeid) {
			this.guigeid = guigeid;
		}

		public String getYanseid() {
			return yanseid;
		}

		public void setYanseid(String yanseid) {
			this.yanseid = yanseid;
		}

		public String getZongdingdan() {
			return zongdingdan;
		}

		public void setZongdingdan(String zongdingdan) {
			this.zongdingdan = zongdingdan;
		}

		public String getWeixinzhifu() {
			return weixinzhifu;
		}

		public void setWeixinzhifu(String weixinzhifu) {
			this.weixinzhifu = weixinzhifu;
		}

		public String getGouwucheid() {
			return gouwucheid;
		}

		public void setGouwucheid(String gouwucheid) {
			this.gouwucheid = gouwucheid;
		}

		public String getHuafeihongbao() {
			return huafeihongbao;
		}

		public void setHuafeihongbao(String huafeihongbao) {
			this.huafeihongbao = huafeihongbao;
		}

		public String getHuafeihongbaomoney() {
			return huafeihongbaomoney;
		}

		public void setHuafeihongbaomoney(String huafeihongbaomoney) {
			this.huafeihongbaomoney = huafeihongbaomoney;
		}

		public String getGoodsstatus() {
			return goodsstatus;
		}

		public void setGoodsstatus(String goodsstatus) {
			this.goodsstatus = goodsstatus;
		}

		public String getKuaidi() {
			return kuaidi;
		}

		public void setKuaidi(String kuaidi) {
			this.kuaidi = kuaidi;
		}

		public String getDanhao() {
			return danhao;
		}

		public void setDanhao(String danhao) {
			this.danhao = danhao;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getProv() {
			return prov;
		}

		public void setProv(String prov) {
			this.prov = prov;
		}

		public String getDizhicity() {
			return dizhicity;
		}

		public void setDizhicity(String dizhicity) {
			this.dizhicity = dizhicity;
		}

		public String getCount() {
			return count;
		}

		public void setCount(String count) {
			this.count = count;
		}

		public String getStreet() {
			return street;
		}

		public void setStreet(String street) {
			this.street = street;
		}

		public String getYoubian() {
			return youbian;
		}

		public void setYoubian(String youbian) {
			this.youbian = youbian;
		}

		public String getShanghuhao() {
			return shanghuhao;
		}

		public void setShanghuhao(String shanghuhao) {
			this.shanghuhao = shanghuhao;
		}

		public String getYoufei() {
			return youfei;
		}

		public void setYoufei(String youfei) {
			this.youfei = youfei;
		}

		public String getShouxufei() {
			return shouxufei;
		}

		public void setShouxufei(String shouxufei) {
			this.shouxufei = shouxufei;
		}

		public String getLirun10() {
			return lirun10;
		}

		public void setLirun10(String lirun10) {
			this.lirun10 = lirun10;
		}

		public String getLirun90() {
			return lirun90;
		}

		public void setLirun90(String lirun90) {
			this.lirun90 = lirun90;
		}

		public String getTuijianrentc() {
			return tuijianrentc;
		}

		public void setTuijianrentc(String tuijianrentc) {
			this.tuijianrentc = tuijianrentc;
		}

		public String getChangtui() {
			return changtui;
		}

		public void setChangtui(String changtui) {
			this.changtui = changtui;
		}

		public String getShangtui() {
			return shangtui;
		}

		public void setShangtui(String shangtui) {
			this.shangtui = shangtui;
		}

		public String getHuitui() {
			return huitui;
		}

		public void setHuitui(String huitui) {
			this.huitui = huitui;
		}

		public String getXitongshouyi() {
			return xitongshouyi;
		}

		public void setXitongshouyi(String xitongshouyi) {
			this.xitongshouyi = xitongshouyi;
		}

		public String getLirun() {
			return lirun;
		}

		public void setLirun(String lirun) {
			this.lirun = lirun;
		}

		public String getFenrun() {
			return fenrun;
		}

		public void setFenrun(String fenrun) {
			this.fenrun = fenrun;
		}

		public String getShouhuotime() {
			return shouhuotime;
		}

		public void setShouhuotime(String shouhuotime) {
			this.shouhuotime = shouhuotime;
		}
	}
}
