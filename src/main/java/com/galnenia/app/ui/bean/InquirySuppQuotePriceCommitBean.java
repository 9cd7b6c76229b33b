/*
 * Builds a price submission: a ship price, a quote id and a user id, plus a list of DetailsBean
 * lines that each pair a detail id with its price. Callers fill it through setters, and nothing
 * totals the line prices or checks them against shipPrice.
 */
package com.galnenia.app.ui.bean;

import java.util.List;

public class InquirySuppQuotePriceCommitBean {
    
    private double shipPrice;
    private String suppquoteid;
    private String userId;
    private List<DetailsBean> details;
    
    public double getShipPrice() {
        return shipPrice;
    }
    
    public String getSuppquoteid() {
        return suppquoteid;
    }
    
    public String getUserId() {
        return userId;
    }
    
    public List<DetailsBean> getDetails() {
        return details;
    }
    
    public void setShipPrice(double shipPrice) {
        this.shipPrice = shipPrice;
    }
    
    public void setSuppquoteid(String suppquoteid) {
        this.suppquoteid = suppquoteid;
    }
    
    public void setUserId(String userId) {
        this.userId = userId;
    }
    
    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }
    
    public static class DetailsBean {
        
        private String suppdetaildetailsid;
        private double suppDetailsPrice;
        
        /**
         * The only constructor takes both values, so the class has no no-arg constructor; each
         * line gets its id and price at creation, and the setters can change them later.
         */
        public DetailsBean(String suppdetaildetailsid, double suppDetailsPrice) {
            this.suppdetaildetailsid = suppdetaildetailsid;
            this.suppDetailsPrice = suppDetailsPrice;
        }
        
        public double getSuppDetailsPrice() {
            return suppDetailsPrice;
        }
        
        public String getSuppdetaildetailsid() {
            return suppdetaildetailsid;
        }
        
        public void setSuppDetailsPrice(double suppDetailsPrice) {
            this.suppDetailsPrice = suppDetailsPrice;
        }
        
        public void setSuppdetaildetailsid(String suppdetaildetailsid) {
            this.suppdetaildetailsid = suppdetaildetailsid;
        }
    }
}
