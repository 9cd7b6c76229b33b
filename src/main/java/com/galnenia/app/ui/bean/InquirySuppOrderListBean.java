/*
 * Holds one response made of a status code, a message, a count and a list of inquiry records. Each
 * record carries delivery address parts, quote timing, prices and a status, plus two nested lists:
 * contract entries and per-line quote details. Every class here is a plain mutable holder. Each
 * field starts at its Java default (0, 0.0, false or null) and is changed in this code only by its
 * own setter. No member computes anything from another, so a number and its string form, or a
 * count and the list it seems to count, agree only if the caller sets both.
 */
package com.galnenia.app.ui.bean;

import java.util.List;

/**
 * Top-level response wrapper; a freshly built instance reports code 0, count 0 and null for both
 * msg and data until the setters run.
 */
public class InquirySuppOrderListBean {
    
    /**
     * Plain int with no accepted set of values checked here; whatever is stored is returned
     * unchanged by getCode.
     */
    private int code;
    /**
     * Kept apart from data: nothing compares it with data.size(), so a bean may report count 25
     * while holding a list of 10 records, and callers that page or size views must decide which of
     * the two to use.
     */
    private int count;
    /**
     * Null until setData is called, so code iterating getData() must handle null as well as an
     * empty list.
     */
    private List<DataBean> data;
    private String msg;
    
    public int getCode() {
        return code;
    }
    
    public int getCount() {
        return count;
    }
    
    public List<DataBean> getData() {
        return data;
    }
    
    public String getMsg() {
        return msg;
    }
    
    public void setCode(int code) {
        this.code = code;
    }
    
    public void setCount(int count) {
        this.count = count;
    }
    
    /**
     * Stores the given list itself, null included, without copying, so later changes the caller
     * makes to that list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }
    
    public void setMsg(String msg) {
        this.msg = msg;
    }
    
    /**
     * One inquiry record; as a static nested class it can be created with new
     * InquirySuppOrderListBean.DataBean() without an outer instance, and it holds no link back to
     * the wrapper that lists it.
     */
    public static class DataBean {
        
        /**
         * The numeric status and statusStr are independent fields: setStatus(2) leaves statusStr
         * as it was (null on a new record), so a view that shows the text cannot assume it matches
         * the number.
         */
        private int status;
        /**
         * shipPrice and lddShipPrice are separate doubles with no relation enforced between them;
         * both default to 0.0, so a record where neither setter ran reads as a zero price rather
         * than as missing.
         */
        private double shipPrice;
        /**
         * The delivery address is split across province, city, town, street and a detail string,
         * each set on its own; nothing here joins them, so any full address text has to be built
         * by the caller, which must skip parts that are still null.
         */
        private String deliverycity;
        private String deliveryadddetail;
        private String inquiryNo;
        private String deliverytown;
        private String deliveryprovince;
        private String inquiryId;
        private String supplierid;
        private String orgindetail;
        /**
         * contractno-style identifiers and address parts are plain Strings with no format or
         * length check; empty strings and null are stored as given.
         */
        private String deliverystreet;
        /**
         * quoteEndTime is a long and quoteEndTimeStr a String with no conversion between them; for
         * example setQuoteEndTime(5000L) leaves getQuoteEndTimeStr() unchanged.
         */
        private long quoteEndTime;
        /**
         * Stored count, not computed: after setQuoteDetails with a three-item list,
         * getQuoteDetailsCount() still returns whatever was last set, 0 by default.
         */
        private int quoteDetailsCount;
        /**
         * deliverData and deliverDataStr follow the same pattern as the quote end time: a long and
         * a String that are set and read independently.
         */
        private long deliverData;
        private String deliverDataStr;
        private String mentionRemarks;
        private String quoteEndTimeStr;
        private double lddShipPrice;
        private String statusStr;
        private String supplierquoterid;
        /**
         * Null until setContracts runs; elements are ContractsBean instances and the list may
         * contain duplicates or nulls, since nothing filters it.
         */
        private List<ContractsBean> contracts;
        private List<QuoteDetailsBean> quoteDetails;
        /**
         * A third count alongside quoteDetailsCount and the quoteDetails list; none of the three
         * is checked against the others.
         */
        private int totalInquiryDetailsCount;
        
        public int getStatus() {
            return status;
        }
        
        public double getShipPrice() {
            return shipPrice;
        }
        
        public String getDeliverycity() {
            return deliverycity;
        }
        
        public String getDeliveryadddetail() {
            return deliveryadddetail;
        }
        
        public String getInquiryNo() {
            return inquiryNo;
        }
        
        public String getDeliverytown() {
            return deliverytown;
        }
        
        public String getDeliveryprovince() {
            return deliveryprovince;
        }
        
        public String getInquiryId() {
            return inquiryId;
        }
        
        public String getSupplierid() {
            return supplierid;
        }
        
        public String getOrgindetail() {
            return orgindetail;
        }
        
        public String getDeliverystreet() {
            return deliverystreet;
        }
        
        public long getQuoteEndTime() {
            return quoteEndTime;
        }
        
        public int getQuoteDetailsCount() {
            return quoteDetailsCount;
        }
        
        public long getDeliverData() {
            return deliverData;
        }
        
        public String getDeliverDataStr() {
            return deliverDataStr;
        }
        
        public String getMentionRemarks() {
            return mentionRemarks;
        }
        
        public String getQuoteEndTimeStr() {
            return quoteEndTimeStr;
        }
        
        public double getLddShipPrice() {
            return lddShipPrice;
        }
        
        public String getStatusStr() {
            return statusStr;
        }
        
        public String getSupplierquoterid() {
            return supplierquoterid;
        }
        
        public List<ContractsBean> getContracts() {
            return contracts;
        }
        
        /**
         * Returns the stored list reference, which is null unless setQuoteDetails was called.
         */
        public List<QuoteDetailsBean> getQuoteDetails() {
            return quoteDetails;
        }
        
        public int getTotalInquiryDetailsCount() {
            return totalInquiryDetailsCount;
        }
        
        /**
         * Accepts any int; no range or known-value check happens here.
         */
        public void setStatus(int status) {
            this.status = status;
        }
        
        public void setShipPrice(double shipPrice) {
            this.shipPrice = shipPrice;
        }
        
        public void setDeliverycity(String deliverycity) {
            this.deliverycity = deliverycity;
        }
        
        public void setDeliveryadddetail(String deliveryadddetail) {
            this.deliveryadddetail = deliveryadddetail;
        }
        
        public void setInquiryNo(String inquiryNo) {
            this.inquiryNo = inquiryNo;
        }
        
        public void setDeliverytown(String deliverytown) {
            this.deliverytown = deliverytown;
        }
        
        public void setDeliveryprovince(String deliveryprovince) {
            this.deliveryprovince = deliveryprovince;
        }
        
        public void setInquiryId(String inquiryId) {
            this.inquiryId = inquiryId;
        }
        
        public void setSupplierid(String supplierid) {
            this.supplierid = supplierid;
        }
        
        public void setOrgindetail(String orgindetail) {
            this.orgindetail = orgindetail;
        }
        
        public void setDeliverystreet(String deliverystreet) {
            this.deliverystreet = deliverystreet;
        }
        
        public void setQuoteEndTime(long quoteEndTime) {
            this.quoteEndTime = quoteEndTime;
        }
        
        /**
         * Does not touch quoteDetails, and setQuoteDetails does not touch this value, so callers
         * that replace the list should update the count in the same step if both are shown.
         */
        public void setQuoteDetailsCount(int quoteDetailsCount) {
            this.quoteDetailsCount = quoteDetailsCount;
        }
        
        public void setDeliverData(long deliverData) {
            this.deliverData = deliverData;
        }
        
        public void setDeliverDataStr(String deliverDataStr) {
            this.deliverDataStr = deliverDataStr;
        }
        
        public void setMentionRemarks(String mentionRemarks) {
            this.mentionRemarks = mentionRemarks;
        }
        
        public void setQuoteEndTimeStr(String quoteEndTimeStr) {
            this.quoteEndTimeStr = quoteEndTimeStr;
        }
        
        public void setLddShipPrice(double lddShipPrice) {
            this.lddShipPrice = lddShipPrice;
        }
        
        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }
        
        public void setSupplierquoterid(String supplierquoterid) {
            this.supplierquoterid = supplierquoterid;
        }
        
        public void setContracts(List<ContractsBean> contracts) {
            this.contracts = contracts;
        }
        
        public void setQuoteDetails(List<QuoteDetailsBean> quoteDetails) {
            this.quoteDetails = quoteDetails;
        }
        
        public void setTotalInquiryDetailsCount(int totalInquiryDetailsCount) {
            this.totalInquiryDetailsCount = totalInquiryDetailsCount;
        }
        
        /**
         * Entry type for the contracts list; like its outer classes it keeps no reference to the
         * record that lists it.
         */
        public static class ContractsBean {
            
            /**
             * contractno, id, imgid and imagesresourceid are all plain Strings with no uniqueness
             * or format check, so two entries in one contracts list may share the same id.
             */
            private String contractno;
            private String resourcename;
            private String fileurl;
            /**
             * createdate is a long read back exactly as set; the code attaches no unit or time
             * zone to it.
             */
            private long createdate;
            private String fileappend;
            private String imgid;
            private String id;
            private String imagesresourceid;
            /**
             * filesize is a long, so values past the int range are kept without overflow; 0 means
             * either a set zero or a setter that never ran.
             */
            private long filesize;
            
            public String getContractno() {
                return contractno;
            }
            
            public String getResourcename() {
                return resourcename;
            }
            
            public String getFileurl() {
                return fileurl;
            }
            
            public long getCreatedate() {
                return createdate;
            }
            
            public String getFileappend() {
                return fileappend;
            }
            
            public String getImgid() {
                return imgid;
            }
            
            public String getId() {
                return id;
            }
            
            public String getImagesresourceid() {
                return imagesresourceid;
            }
            
            public long getFilesize() {
                return filesize;
            }
            
            public void setContractno(String contractno) {
                this.contractno = contractno;
            }
            
            public void setResourcename(String resourcename) {
                this.resourcename = resourcename;
            }
            
            public void setFileurl(String fileurl) {
                this.fileurl = fileurl;
            }
            
            public void setCreatedate(long createdate) {
                this.createdate = createdate;
            }
            
            public void setFileappend(String fileappend) {
                this.fileappend = fileappend;
            }
            
            public void setImgid(String imgid) {
                this.imgid = imgid;
            }
            
            public void setId(String id) {
                this.id = id;
            }
            
            public void setImagesresourceid(String imagesresourceid) {
                this.imagesresourceid = imagesresourceid;
            }
            
            public void setFilesize(long filesize) {
                this.filesize = filesize;
            }
        }
        
        /**
         * Per-line quote record nested under DataBean; several of its fields (inquiryid,
         * supplierid, deliveryadddetail) repeat fields of the outer record under different casing,
         * and nothing keeps the copies equal.
         */
        public static class QuoteDetailsBean {
            
            /**
             * The boolean flags isinvalid, winstatus and isenable default to false, so a record
             * whose setters never ran reads false for all three.
             */
            private boolean isinvalid;
            private long createdate;
            private String suppquoteid;
            /**
             * requirenum is a double, so fractional quantities such as 2.5 are kept as given; no
             * sign or zero check is made.
             */
            private double requirenum;
            private String modeldetail;
            private String buyername;
            /**
             * The spec1/spec2 section and core-number values are four independent doubles; an
             * unset pair reads 0.0 and 0.0 and cannot be told apart from a pair set to zero.
             */
            private double spec2corenum;
            private long quoteendtime;
            private String id;
            private String unit;
            private String quotername;
            private String location;
            private String customername;
            private String customertel;
            private String levelnameval;
            private String quotelevelval;
            private boolean winstatus;
            private String tel;
            private String inquiryid;
            private String suppdetaildetailsid;
            /**
             * standtype and standTypeStr, like status and statusStr on the outer record, are never
             * derived from each other.
             */
            private int standtype;
            private long deliverydate;
            private String buyertel;
            private String fullname;
            private String standTypeStr;
            /**
             * voltage is a String while voltagemin and voltagemax are doubles; none is parsed from
             * another, and nothing requires voltagemin to be at most voltagemax.
             */
            private String voltage;
            private double spec1section;
            /**
             * suppdetailprice is a plain double with no rounding; any rounding for display or
             * totals is up to the caller.
             */
            private double suppdetailprice;
            private double spec1corenum;
            private String modeval;
            private String email;
            private String brandimage;
            private double spec2section;
            private boolean isenable;
            private String brandlogoid;
            private String loginuserid;
            private String inquirydetailid;
            /**
             * inquirystatus and quotestatus are two separate ints; reading one tells nothing about
             * the other.
             */
            private int inquirystatus;
            private String deliveryadddetail;
            private int quotestatus;
            private String remarks;
            private String supplierid;
            private double voltagemax;
            private double voltagemin;
            
            /**
             * Boolean getters put the is prefix on the full field name, giving isIsinvalid and
             * isIsenable; code that looks up these properties by getter name must use these exact
             * names.
             */
            public boolean isIsinvalid() {
                return isinvalid;
            }
            
            public long getCreatedate() {
                return createdate;
            }
            
            public String getSuppquoteid() {
                return suppquoteid;
            }
            
            public double getRequirenum() {
                return requirenum;
            }
            
            public String getModeldetail() {
                return modeldetail;
            }
            
            public String getBuyername() {
                return buyername;
            }
            
            public double getSpec2corenum() {
                return spec2corenum;
            }
            
            public long getQuoteendtime() {
                return quoteendtime;
            }
            
            public String getId() {
                return id;
            }
            
            public String getUnit() {
                return unit;
            }
            
            public String getQuotername() {
                return quotername;
            }
            
            public String getLocation() {
                return location;
            }
            
            public String getCustomername() {
                return customername;
            }
            
            public String getCustomertel() {
                return customertel;
            }
            
            public String getLevelnameval() {
                return levelnameval;
            }
            
            public String getQuotelevelval() {
                return quotelevelval;
            }
            
            public boolean isWinstatus() {
                return winstatus;
            }
            
            public String getTel() {
                return tel;
            }
            
            public String getInquiryid() {
                return inquiryid;
            }
            
            public String getSuppdetaildetailsid() {
                return suppdetaildetailsid;
            }
            
            public int getStandtype() {
                return standtype;
            }
            
            public long getDeliverydate() {
                return deliverydate;
            }
            
            public String getBuyertel() {
                return buyertel;
            }
            
            public String getFullname() {
                return fullname;
            }
            
            public String getStandTypeStr() {
                return standTypeStr;
            }
            
            public String getVoltage() {
                return voltage;
            }
            
            public double getSpec1section() {
                return spec1section;
            }
            
            public double getSuppdetailprice() {
                return suppdetailprice;
            }
            
            public double getSpec1corenum() {
                return spec1corenum;
            }
            
            public String getModeval() {
                return modeval;
            }
            
            public String getEmail() {
                return email;
            }
            
            public String getBrandimage() {
                return brandimage;
            }
            
            public double getSpec2section() {
                return spec2section;
            }
            
            public boolean isIsenable() {
                return isenable;
            }
            
            public String getBrandlogoid() {
                return brandlogoid;
            }
            
            public String getLoginuserid() {
                return loginuserid;
            }
            
            public String getInquirydetailid() {
                return inquirydetailid;
            }
            
            public int getInquirystatus() {
                return inquirystatus;
            }
            
            public String getDeliveryadddetail() {
                return deliveryadddetail;
            }
            
            public int getQuotestatus() {
                return quotestatus;
            }
            
            public String getRemarks() {
                return remarks;
            }
            
            public String getSupplierid() {
                return supplierid;
            }
            
            public double getVoltagemax() {
                return voltagemax;
            }
            
            public double getVoltagemin() {
                return voltagemin;
            }
            
            public void setIsinvalid(boolean isinvalid) {
                this.isinvalid = isinvalid;
            }
            
            public void setCreatedate(long createdate) {
                this.createdate = createdate;
            }
            
            public void setSuppquoteid(String suppquoteid) {
                this.suppquoteid = suppquoteid;
            }
            
            public void setRequirenum(double requirenum) {
                this.requirenum = requirenum;
            }
            
            public void setModeldetail(String modeldetail) {
                this.modeldetail = modeldetail;
            }
            
            public void setBuyername(String buyername) {
                this.buyername = buyername;
            }
            
            public void setSpec2corenum(double spec2corenum) {
                this.spec2corenum = spec2corenum;
            }
            
            /**
             * Sets only this line's quoteendtime; the outer record's quoteEndTime is a different
             * field and is not updated.
             */
            public void setQuoteendtime(long quoteendtime) {
                this.quoteendtime = quoteendtime;
            }
            
            public void setId(String id) {
                this.id = id;
            }
            
            public void setUnit(String unit) {
                this.unit = unit;
            }
            
            public void setQuotername(String quotername) {
                this.quotername = quotername;
            }
            
            public void setLocation(String location) {
                this.location = location;
            }
            
            public void setCustomername(String customername) {
                this.customername = customername;
            }
            
            public void setCustomertel(String customertel) {
                this.customertel = customertel;
            }
            
            public void setLevelnameval(String levelnameval) {
                this.levelnameval = levelnameval;
            }
            
            public void setQuotelevelval(String quotelevelval) {
                this.quotelevelval = quotelevelval;
            }
            
            public void setWinstatus(boolean winstatus) {
                this.winstatus = winstatus;
            }
            
            public void setTel(String tel) {
                this.tel = tel;
            }
            
            public void setInquiryid(String inquiryid) {
                this.inquiryid = inquiryid;
            }
            
            public void setSuppdetaildetailsid(String suppdetaildetailsid) {
                this.suppdetaildetailsid = suppdetaildetailsid;
            }
            
            public void setStandtype(int standtype) {
                this.standtype = standtype;
            }
            
            public void setDeliverydate(long deliverydate) {
                this.deliverydate = deliverydate;
            }
            
            public void setBuyertel(String buyertel) {
                this.buyertel = buyertel;
            }
            
            public void setFullname(String fullname) {
                this.fullname = fullname;
            }
            
            public void setStandTypeStr(String standTypeStr) {
                this.standTypeStr = standTypeStr;
            }
            
            public void setVoltage(String voltage) {
                this.voltage = voltage;
            }
            
            public void setSpec1section(double spec1section) {
                this.spec1section = spec1section;
            }
            
            public void setSuppdetailprice(double suppdetailprice) {
                this.suppdetailprice = suppdetailprice;
            }
            
            public void setSpec1corenum(double spec1corenum) {
                this.spec1corenum = spec1corenum;
            }
            
            public void setModeval(String modeval) {
                this.modeval = modeval;
            }
            
            public void setEmail(String email) {
                this.email = email;
            }
            
            public void setBrandimage(String brandimage) {
                this.brandimage = brandimage;
            }
            
            public void setSpec2section(double spec2section) {
                this.spec2section = spec2section;
            }
            
            public void setIsenable(boolean isenable) {
                this.isenable = isenable;
            }
            
            public void setBrandlogoid(String brandlogoid) {
                this.brandlogoid = brandlogoid;
            }
            
            public void setLoginuserid(String loginuserid) {
                this.loginuserid = loginuserid;
            }
            
            public void setInquirydetailid(String inquirydetailid) {
                this.inquirydetailid = inquirydetailid;
            }
            
            public void setInquirystatus(int inquirystatus) {
                this.inquirystatus = inquirystatus;
            }
            
            public void setDeliveryadddetail(String deliveryadddetail) {
                this.deliveryadddetail = deliveryadddetail;
            }
            
            public void setQuotestatus(int quotestatus) {
                this.quotestatus = quotestatus;
            }
            
            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }
            
            public void setSupplierid(String supplierid) {
                this.supplierid = supplierid;
            }
            
            /**
             * setVoltagemin and setVoltagemax may be called in either order, since neither reads
             * the other's value.
             */
            public void setVoltagemax(double voltagemax) {
                this.voltagemax = voltagemax;
            }
            
            public void setVoltagemin(double voltagemin) {
                this.voltagemin = voltagemin;
            }
        }
    }
}
