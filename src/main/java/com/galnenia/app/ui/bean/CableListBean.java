/*
 * Serializable holder for a category ID, an ID and a list of nested CableTypeBean entries, each
 * carrying eight string fields. Values go in through the setters and come out through the getters,
 * with no other logic or validation. The outer class's two string getters turn null into an empty
 * string, while every other getter returns its field as stored.
 */
package com.galnenia.app.ui.bean;

import java.io.Serializable;
import java.util.List;

public class CableListBean implements Serializable {

    private String categoryID;
    private String id;
    private List<CableTypeBean> data;

    public String getCategoryID() {
        // Callers can compare or concatenate the result without a null check, because an unset
        // categoryID reads as "" rather than null.
        return categoryID == null ? "" : categoryID;
    }

    public List<CableTypeBean> getData() {
        // Unlike the string getters, this returns the stored list reference itself, or null when
        // setData was never called, so callers must guard against null.
        return data;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public void setData(List<CableTypeBean> data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Java serialization of the outer bean also writes the list elements, so they must be
     * Serializable too. Its getters substitute no defaults, so unset fields read as null.
     */
    public static class CableTypeBean implements Serializable {

        private String canMult;
        private String categoryID;
        private String categoryModel;
        private String id;
        private String LEVEL;
        private String levelType;
        private String orderNum;
        private String parentID;

        public String getCanMult() {
            return canMult;
        }

        public String getCategoryID() {
            return categoryID;
        }

        public String getCategoryModel() {
            return categoryModel;
        }

        public String getId() {
            return id;
        }

        public String getLEVEL() {
            return LEVEL;
        }

        public String getLevelType() {
            return levelType;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getParentID() {
            return parentID;
        }

        public void setCanMult(String canMult) {
            this.canMult = canMult;
        }

        public void setCategoryID(String categoryID) {
            this.categoryID = categoryID;
        }

        public void setCategoryModel(String categoryModel) {
            this.categoryModel = categoryModel;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLEVEL(String LEVEL) {
            this.LEVEL = LEVEL;
        }

        public void setLevelType(String levelType) {
            this.levelType = levelType;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setParentID(String parentID) {
            this.parentID = parentID;
        }
    }
}
