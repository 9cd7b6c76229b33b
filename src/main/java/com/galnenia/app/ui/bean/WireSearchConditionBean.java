/*
 * Holds the search condition list as a two-level tree: the envelope's DataBean conditions each
 * carry a levelName, a levelid and a list of ChildsBean tags shaped the same way. Apart from plain
 * storage, the only state is the checked flag on a tag. setChecked changes that one tag alone, so
 * keeping a single checked tag per condition is left to the caller.
 */
package com.galnenia.app.ui.bean;

import java.util.List;

/**
 * A response envelope around the wire search conditions. data may be null.
 */
public class WireSearchConditionBean {

    private int code;
    private int count;
    private String msg;
    /**
     * Null until setData runs; the list is kept by reference, not copied.
     */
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

    /**
     * One condition (for example a brand or a property) with its tags.
     */
    public static class DataBean {

        private String levelName;
        private String levelid;
        /**
         * May be null, as data above may, so loops over the tags need a guard.
         */
        private List<ChildsBean> childs;

        public String getLevelName() {
            return levelName;
        }

        public String getLevelid() {
            return levelid;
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

        public void setChilds(List<ChildsBean> childs) {
            this.childs = childs;
        }

        /**
         * One tag of a condition. checked is kept on the client only, for the tag the user picks.
         */
        public static class ChildsBean {

            private String levelName;
            private String levelid;
            /**
             * Starts false, so every new tag is unchecked until setChecked(true) runs on it.
             */
            private boolean checked;

            public String getLevelName() {
                return levelName;
            }

            public String getLevelid() {
                return levelid;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public void setLevelid(String levelid) {
                this.levelid = levelid;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
