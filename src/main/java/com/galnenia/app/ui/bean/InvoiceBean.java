/*
 * Holds a response with code, count, msg and a list of DataBean records, each a set of invoice
 * details for a user: title, tax id, bank, registered address and phone, plus a default flag and a
 * type flag. Every member is a plain getter or setter. count is stored separately from data and is
 * never compared with its size, and data stays null until setData runs.
 */
package com.galnenia.app.ui.bean;

import java.util.List;

public class InvoiceBean {
    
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
        
        private String bankaccount;
        private String id;
        private String taxpayid;
        /**
         * isdefault starts false, and nothing here stops several records in one list from all
         * being set true; keeping a single default is up to the code that builds or edits the
         * list.
         */
        private boolean isdefault;
        private String userid;
        /**
         * invoicetype is a boolean, so only two kinds can be told apart here; its getter is
         * isInvoicetype, not getInvoicetype.
         */
        private boolean invoicetype;
        private String registerbank;
        private String invoicetitle;
        private String registertel;
        private String registeradd;
        /**
         * ispersonal is an int rather than a boolean like the other flags, so any int value is
         * stored and returned unchanged; callers testing it must pick their own comparison, and an
         * unset record reads 0.
         */
        private int ispersonal;

        public String getBankaccount() {
            return bankaccount;
        }
        
        public String getId() {
            return id;
        }
        
        public String getTaxpayid() {
            return taxpayid;
        }
        
        public boolean isIsdefault() {
            return isdefault;
        }
        
        public String getUserid() {
            return userid;
        }
        
        public boolean isInvoicetype() {
            return invoicetype;
        }
        
        public String getRegisterbank() {
            return registerbank;
        }
        
        public String getInvoicetitle() {
            return invoicetitle;
        }
        
        public String getRegistertel() {
            return registertel;
        }
        
        public String getRegisteradd() {
            return registeradd;
        }
        
        public int getIspersonal() {
            return ispersonal;
        }
        
        public void setBankaccount(String bankaccount) {
            this.bankaccount = bankaccount;
        }
        
        public void setId(String id) {
            this.id = id;
        }
        
        public void setTaxpayid(String taxpayid) {
            this.taxpayid = taxpayid;
        }
        
        public void setIsdefault(boolean isdefault) {
            this.isdefault = isdefault;
        }
        
        public void setUserid(String userid) {
            this.userid = userid;
        }
        
        public void setInvoicetype(boolean invoicetype) {
            this.invoicetype = invoicetype;
        }
        
        public void setRegisterbank(String registerbank) {
            this.registerbank = registerbank;
        }
        
        public void setInvoicetitle(String invoicetitle) {
            this.invoicetitle = invoicetitle;
        }
        
        public void setRegistertel(String registertel) {
            this.registertel = registertel;
        }
        
        public void setRegisteradd(String registeradd) {
            this.registeradd = registeradd;
        }
        
        public void setIspersonal(int ispersonal) {
            this.ispersonal = ispersonal;
        }
    }
}
