/*
 * Models a product reply as a code and a message around GoodsDetialInfo. That object groups a
 * Chanpin, a Peisong, two Guige values, a list of the top-level Goods rows, a list of xiangqing
 * strings and zongxiaoliang. Chanpin and Peisong are reused by OrderSubmitBean and Peisongbean, so
 * renaming or retyping their fields changes those replies too. Every value is a string and none
 * has a setter, so everything reads null until it is filled from outside.
 */
package com.velmevik.bean;

import java.io.Serializable;
import java.util.List;

/** Response of ShopApi.getNewProductDetail: a product with its specs and delivery. */
public class GoodsDetialBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private GoodsDetialInfo data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public GoodsDetialInfo getData() {
        return data;
    }

    public static class GoodsDetialInfo {
        private Chanpin chanpin;
        private Peisong peisong;
        /**
         * guige and guiges share the Guige type but are separate fields, so each is read under its
         * own key, and either may be null while the other is set.
         */
        private Guige guige;
        private Guige guiges;
        /**
         * The element type is the top-level GoodsDetialBean.Goods, not a class nested in
         * GoodsDetialInfo; it matches Guige except that it has jiangli where Guige has shichang.
         */
        private List<GoodsDetialBean.Goods> goods;
        /**
         * Chanpin also has a single xiangqing string; this list is a separate field of
         * GoodsDetialInfo, and nothing links the two.
         */
        private List<String> xiangqing;
        private String zongxiaoliang;

        public Chanpin getChanpin() {
            return chanpin;
        }

        public Peisong getPeisong() {
            return peisong;
        }

        public Guige getGuige() {
            return guige;
        }

        public Guige getGuiges() {
            return guiges;
        }

        public List<GoodsDetialBean.Goods> getGoods() {
            return goods;
        }

        public List<String> getXiangqing() {
            return xiangqing;
        }

        public String getZongxiaoliang() {
            return zongxiaoliang;
        }

        public static class Chanpin implements Serializable {
            private String id;
            private String name;
            private String type;
            /**
             * kucun, yuanjia and xianjia are kept as text, so a caller doing arithmetic must parse
             * them and handle null or non-numeric values.
             */
            private String kucun;
            private String yuanjia;
            private String xianjia;
            private String scity;
            private String miaoshu;
            private String xiangqing;
            /**
             * The seven pic fields are independent strings with no count or list; a missing one
             * reads as null rather than shrinking a collection.
             */
            private String pic1;
            private String pic2;
            private String pic3;
            private String pic4;
            private String pic5;
            private String pic6;
            private String pic7;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getKucun() {
                return kucun;
            }

            public String getYuanjia() {
                return yuanjia;
            }

            public String getXianjia() {
                return xianjia;
            }

            public String getScity() {
                return scity;
            }

            public String getMiaoshu() {
                return miaoshu;
            }

            public String getXiangqing() {
                return xiangqing;
            }

            public String getPic1() {
                return pic1;
            }

            public String getPic2() {
                return pic2;
            }

            public String getPic3() {
                return pic3;
            }

            public String getPic4() {
                return pic4;
            }

            public String getPic5() {
                return pic5;
            }

            public String getPic6() {
                return pic6;
            }

            public String getPic7() {
                return pic7;
            }
        }

        public static class Peisong {
            private String youfei;
            private String fahuotime;

            public String getYoufei() {
                return youfei;
            }

            public String getFahuotime() {
                return fahuotime;
            }
        }

        public static class Guige implements Serializable {
            private String id;
            private String yanse;
            private String money;
            private String shichang;
            private String shengyu;

            public String getId() {
                return id;
            }

            public String getYanse() {
                return yanse;
            }

            /**
             * money is a String, so a caller that orders Guige entries by it must parse it first;
             * as text, "10" sorts before "9".
             */
            public String getMoney() {
                return money;
            }

            public String getShichang() {
                return shichang;
            }

            public String getShengyu() {
                return shengyu;
            }
        }
    }

    public static class Goods {
        private String id;
        private String yanse;
        private String money;
        private String jiangli;
        private String shengyu;

        public String getId() {
            return id;
        }

        public String getYanse() {
            return yanse;
        }

        public String getMoney() {
            return money;
        }

        public String getJiangli() {
            return jiangli;
        }

        public String getShengyu() {
            return shengyu;
        }
    }
}
