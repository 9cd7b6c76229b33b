/*
 * Holds an int code, an int count, a message and a list of DataBean option sets, with plain
 * accessors and no logic. Each DataBean has a price-range string, a list of ColorsBean and a list
 * of LengthsBean. Colors form a two-level tree: each ColorsBean has a level name, a level ID, a
 * count, a price and its own list of ChildsBean, and each child repeats those fields and adds an
 * ID. Lengths are flat and store their price as an int, while colors and their children store it
 * as a double.
 */
package com.galnenia.app.ui.bean;

import java.util.List;

public class GoodsPropBean {

    private int code;
    private int count;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as a single string; this class does not parse it into numbers.
         */
        private String priceRange;
        private List<ColorsBean> colors;
        private List<LengthsBean> lengths;

        public List<ColorsBean> getColors() {
            return colors;
        }

        public List<LengthsBean> getLengths() {
            return lengths;
        }

        public String getPriceRange() {
            return priceRange;
        }

        public void setColors(List<ColorsBean> colors) {
            this.colors = colors;
        }

        public void setLengths(List<LengthsBean> lengths) {
            this.lengths = lengths;
        }

        public void setPriceRange(String priceRange) {
            this.priceRange = priceRange;
        }

        public static class ColorsBean {

            private String levelName;
            private String levelid;
            /**
             * Defaults to 0 when never set, like every int field in these nested beans.
             */
            private int num;
            private double price;
            /**
             * Null until setChilds is called, so a color with no children (empty list) and a color
             * whose list was never set (null) look different to callers.
             */
            private List<ChildsBean> childs;

            public String getLevelName() {
                return levelName;
            }

            public String getLevelid() {
                return levelid;
            }

            public int getNum() {
                return num;
            }

            public double getPrice() {
                return price;
            }

            public List<ChildsBean> getChilds() {
                return childs;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public void setLevelid(String levelid) {
                this.levelid = levelid;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setChilds(List<ChildsBean> childs) {
                this.childs = childs;
            }

            /**
             * Nested inside ColorsBean, so its full name is
             * GoodsPropBean.DataBean.ColorsBean.ChildsBean and the lengths list does not use it.
             */
            public static class ChildsBean {

                /**
                 * Only the child level carries an id; ColorsBean itself identifies entries by
                 * levelid alone.
                 */
                private String id;
                private String levelName;
                private String levelid;
                private int num;
                private double price;

                public String getId() {
                    return id;
                }

                public String getLevelName() {
                    return levelName;
                }

                public String getLevelid() {
                    return levelid;
                }

                public int getNum() {
                    return num;
                }

                public double getPrice() {
                    return price;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setLevelName(String levelName) {
                    this.levelName = levelName;
                }

                public void setLevelid(String levelid) {
                    this.levelid = levelid;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public void setPrice(double price) {
                    this.price = price;
                }
            }
        }

        /**
         * Has the same level fields as ColorsBean but no child list, so lengths form a single flat
         * level.
         */
        public static class LengthsBean {

            private String levelName;
            private String levelid;
            private int num;
            /**
             * An int, unlike the double price on ColorsBean and ChildsBean, so it cannot hold a
             * fraction. A double must be cast to store it, which drops the fraction, e.g. (int)
             * 12.9 gives 12.
             */
            private int price;

            public String getLevelName() {
                return levelName;
            }

            public String getLevelid() {
                return levelid;
            }

            public int getNum() {
                return num;
            }

            public int getPrice() {
                return price;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public void setLevelid(String levelid) {
                this.levelid = levelid;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setPrice(int price) {
                this.price = price;
            }
        }
    }
}
