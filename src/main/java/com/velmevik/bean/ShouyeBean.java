/*
 * Models a nested payload under a code and a message: ShouyeInfo groups a two-slot Logo, a
 * five-slot Lunbo, a ten-slot Daohang, two plain strings and four Goods lists. Goods is the
 * largest type and is also reused by Shangdian156Bean for its product lists and its Fenlei
 * entries. Every nested class is a non-static inner class, so a Goods or Logo instance is bound to
 * a ShouyeInfo, which is in turn bound to a ShouyeBean. All values are strings, including
 * quantities and prices, and all start null until a setter runs.
 */
package com.velmevik.bean;

import java.io.Serializable;
import java.util.List;

public class ShouyeBean implements Serializable{
    /**
     * Only the outer class fixes serialVersionUID; ShouyeInfo and its nested classes get one
     * computed from their members, so editing their fields changes that value.
     */
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    /**
     * Null until setData is called; nothing in this class creates a ShouyeInfo, so the payload
     * exists only when something supplies one.
     */
    private ShouyeInfo data;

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

    public ShouyeInfo getData() {
        return data;
    }

    public void setData(ShouyeInfo data) {
        this.data = data;
    }

    /**
     * Inner class: build it as bean.new ShouyeInfo(); it must exist before any of its own nested
     * classes can be created, since they need it as their enclosing instance, as in info.new
     * Goods().
     */
    public class ShouyeInfo implements Serializable{
        private Logo logo;
        /**
         * Held as text, so any count it carries must be parsed before arithmetic, and null means
         * it was never set.
         */
        private String gwccount;
        private Lunbo lunbo;
        private Daohang daohang;
        /**
         * The four Goods lists are independent fields, but they hold references, so one Goods
         * object can sit in several lists and a change made through one list shows in the others.
         */
        private List<Goods> goods;
        private String mingzi;
        private List<Goods> hdtj;
        private List<Goods> jinribk;
        private List<Goods> fenxiao;

        public Lunbo getLunbo() {
            return lunbo;
        }

        public void setLunbo(Lunbo lunbo) {
            this.lunbo = lunbo;
        }

        public Daohang getDaohang() {
            return daohang;
        }

        public void setDaohang(Daohang daohang) {
            this.daohang = daohang;
        }

        public List<Goods> getGoods() {
            return goods;
        }

        public void setGoods(List<Goods> goods) {
            this.goods = goods;
        }

        public Logo getLogo() {
            return logo;
        }

        public void setLogo(Logo logo) {
            this.logo = logo;
        }

        public String getGwccount() {
            return gwccount;
        }

        public void setGwccount(String gwccount) {
            this.gwccount = gwccount;
        }

        public String getMingzi() {
            return mingzi;
        }

        public void setMingzi(String mingzi) {
            this.mingzi = mingzi;
        }

        public List<Goods> getHdtj() {
            return hdtj;
        }

        public void setHdtj(List<Goods> hdtj) {
            this.hdtj = hdtj;
        }

        public List<Goods> getJinribk() {
            return jinribk;
        }

        public void setJinribk(List<Goods> jinribk) {
            this.jinribk = jinribk;
        }

        public List<Goods> getFenxiao() {
            return fenxiao;
        }

        public void setFenxiao(List<Goods> fenxiao) {
            this.fenxiao = fenxiao;
        }

        public class Logo implements Serializable{
            private String logo1;
            private String logo2;

            public String getLogo1() {
                return logo1;
            }

            public void setLogo1(String logo1) {
                this.logo1 = logo1;
            }

            public String getLogo2() {
                return logo2;
            }

            public void setLogo2(String logo2) {
                this.logo2 = logo2;
            }
        }

        /**
         * Five numbered slots rather than a list, so a missing entry is a null field and a sixth
         * value needs a new field with its own accessors; separate from the nine-slot
         * Shangdian156Bean.Lunbo.
         */
        public class Lunbo implements Serializable{
            private String lunbo1;
            private String lunbo2;
            private String lunbo3;
            private String lunbo4;
            private String lunbo5;

            public String getLunbo1() {
                return lunbo1;
            }

            public void setLunbo1(String lunbo1) {
                this.lunbo1 = lunbo1;
            }

            public String getLunbo2() {
                return lunbo2;
            }

            public void setLunbo2(String lunbo2) {
                this.lunbo2 = lunbo2;
            }

            public String getLunbo3() {
                return lunbo3;
            }

            public void setLunbo3(String lunbo3) {
                this.lunbo3 = lunbo3;
            }

            public String getLunbo4() {
                return lunbo4;
            }

            public void setLunbo4(String lunbo4) {
                this.lunbo4 = lunbo4;
            }

            public String getLunbo5() {
                return lunbo5;
            }

            public void setLunbo5(String lunbo5) {
                this.lunbo5 = lunbo5;
            }
        }

        /**
         * There is no index-based access to the ten slots, so code that loops over them must call
         * each getter by name in turn.
         */
        public class Daohang implements Serializable{
            private String daohang1;
            private String daohang2;
            private String daohang3;
            private String daohang4;
            private String daohang5;
            private String daohang6;
            private String daohang7;
            private String daohang8;
            private String daohang9;
            private String daohang10;

            public String getDaohang1() {
                return daohang1;
            }

            public void setDaohang1(String daohang1) {
                this.daohang1 = daohang1;
            }

            public String getDaohang2() {
                return daohang2;
            }

            public void setDaohang2(String daohang2) {
                this.daohang2 = daohang2;
            }

            public String getDaohang3() {
                return daohang3;
            }

            public void setDaohang3(String daohang3) {
                this.daohang3 = daohang3;
            }

            public String getDaohang4() {
                return daohang4;
            }

            public void setDaohang4(String daohang4) {
                this.daohang4 = daohang4;
            }

            public String getDaohang5() {
                return daohang5;
            }

            public void setDaohang5(String daohang5) {
                this.daohang5 = daohang5;
            }

            public String getDaohang6() {
                return daohang6;
            }

            public void setDaohang6(String daohang6) {
                this.daohang6 = daohang6;
            }

            public String getDaohang7() {
                return daohang7;
            }

            public void setDaohang7(String daohang7) {
                this.daohang7 = daohang7;
            }

            public String getDaohang8() {
                return daohang8;
            }

            public void setDaohang8(String daohang8) {
                this.daohang8 = daohang8;
            }

            public String getDaohang9() {
                return daohang9;
            }

            public void setDaohang9(String daohang9) {
                this.daohang9 = daohang9;
            }

            public String getDaohang10() {
                return daohang10;
            }

            public void setDaohang10(String daohang10) {
                this.daohang10 = daohang10;
            }
        }

        /**
         * Follows the same inner-class rule as its siblings: creating one needs a ShouyeInfo
         * instance, and serializing it writes that instance too.
         */
        public class Bankuai implements Serializable{
            private String id;
            private String username;
            private String ggw1;
            private String ggw1url;
            private String time;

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

            public String getGgw1() {
                return ggw1;
            }

            public void setGgw1(String ggw1) {
                this.ggw1 = ggw1;
            }

            public String getGgw1url() {
                return ggw1url;
            }

            public void setGgw1url(String ggw1url) {
                this.ggw1url = ggw1url;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        /**
         * Reused by Shangdian156Bean for its product lists and for each Fenlei's data, yet still
         * bound to ShouyeInfo: outside code creates one as info.new Goods(), and serializing a
         * single Goods writes its ShouyeInfo, that object's ShouyeBean and every list they hold.
         */
        public class Goods implements Serializable{
            private String id;
            private String username;//店铺用户名
            private String name;//商品名称
            private String bianma;//商品编码
            /**
             * Prices and the money total are text, so comparing them as strings gives the wrong
             * order: "100".compareTo("99") is negative because '1' sorts before '9'. Parse them
             * before comparing or adding.
             */
            private String shichang;//市场价
            private String xiaoliang;//商品销量
            private String pic1;//商品主图
            private String type;//商品类型
            private String jiangli;//商品奖励
            private String money;//总额度
            private String scity;//市
            /**
             * Kept as text with no format enforced here, so ordering by time depends entirely on
             * the format the values arrive in.
             */
            private String time;//开始时间
            private String hyyanse;//商品颜色
            private String hyguige;//商品规格
            /**
             * Stock and sales counts are strings too; parsing needs a null check first and can
             * throw NumberFormatException on empty or non-numeric text.
             */
            private String kucun;//商品库存
            private String yuanjia;//商品原价
            private String xianjia;//商品现价
            private String goodsstatus;//商品状态
            /**
             * Stored and returned unchanged; no accessor in Goods checks or converts any value.
             */
            private String hongbao;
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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBianma() {
                return bianma;
            }

            public void setBianma(String bianma) {
                this.bianma = bianma;
            }

            public String getShichang() {
                return shichang;
            }

            public void setShichang(String shichang) {
                this.shichang = shichang;
            }

            public String getXiaoliang() {
                return xiaoliang;
            }

            public void setXiaoliang(String xiaoliang) {
                this.xiaoliang = xiaoliang;
            }

            public String getPic1() {
                return pic1;
            }

            public void setPic1(String pic1) {
                this.pic1 = pic1;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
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

            public String getScity() {
                return scity;
            }

            public void setScity(String scity) {
                this.scity = scity;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getHyyanse() {
                return hyyanse;
            }

            public void setHyyanse(String hyyanse) {
                this.hyyanse = hyyanse;
            }

            public String getHyguige() {
                return hyguige;
            }

            public void setHyguige(String hyguige) {
                this.hyguige = hyguige;
            }

            public String getKucun() {
                return kucun;
            }

            public void setKucun(String kucun) {
                this.kucun = kucun;
            }

            public String getYuanjia() {
                return yuanjia;
            }

            public void setYuanjia(String yuanjia) {
                this.yuanjia = yuanjia;
            }

            public String getXianjia() {
                return xianjia;
            }

            public void setXianjia(String xianjia) {
                this.xianjia = xianjia;
            }

            public String getGoodsstatus() {
                return goodsstatus;
            }

            public void setGoodsstatus(String goodsstatus) {
                this.goodsstatus = goodsstatus;
            }

            public String getHongbao() {
                return hongbao;
            }

            public void setHongbao(String hongbao) {
                this.hongbao = hongbao;
            }
        }
    }
}
