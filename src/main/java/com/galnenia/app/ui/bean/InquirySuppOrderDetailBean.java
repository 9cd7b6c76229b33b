/*
 * Holds a three-level tree of mutable values: a top level with code, msg, count and a list of
 * DataBean, and each DataBean with its own scalar fields plus lists of QuoteDetailsBean and
 * ContractsBean. Data enters only through the setters and leaves through the getters. No method
 * computes, checks or converts anything, so every value read back is exactly the last one written.
 * Fields never set keep Java defaults: 0 for int and long, 0.0 for double, false for boolean, and
 * null for String and List. No call order is required, and instances share state only through list
 * objects a caller hands to more than one setter.
 */
package com.galnenia.app.ui.bean;

import java.util.List;

/**
 * Top of the tree; the nested types are reached only through the data list and the lists inside
 * each DataBean.
 */
public class InquirySuppOrderDetailBean {

    /**
     * code, msg and count are independent of each other and of data.
     */
    private int code;
    private String msg;
    /**
     * Nothing ties count to data.size(), so setData with a three-element list leaves count at 0
     * until setCount(3) is also called.
     */
    private int count;
    /**
     * Null until setData runs, so a caller iterating getData() must handle null as well as an
     * empty list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the result changes what later getData calls return.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the reference as given, with no copy and no null check; later changes the caller
     * makes to that list show up here too, and passing null clears the field.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared static, so an instance holds no reference to an outer InquirySuppOrderDetailBean
     * and can be created on its own with new DataBean(); each one is one element of the data list.
     */
    public static class DataBean {

        /**
         * quoteEndTimeStr and quoteEndTime are separate fields, and setting one never updates the
         * other. If only one setter is called, the text and the number can disagree.
         */
        private String quoteEndTimeStr;
        /**
         * deliverDataStr and deliverData likewise live apart; setDeliverData leaves deliverDataStr
         * untouched.
         */
        private String deliverDataStr;
        /**
         * A long that reads 0 when unset, which cannot be told apart from an explicit
         * setQuoteEndTime(0).
         */
        private long quoteEndTime;
        private String inquiryNo;
        private String inquiryId;
        private String supplierid;
        /**
         * orgindetail and the four delivery strings that follow are separate values, as is
         * deliveryadddetail further down. Nothing joins them, so any combined text must be built
         * by the caller, and each part may be null.
         */
        private String orgindetail;
        private String deliveryprovince;
        private String deliverycity;
        private String deliverytown;
        private String deliverystreet;
        /**
         * lddShipPrice and shipPrice sit side by side with no relation enforced between them. As
         * doubles they carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004, so comparing
         * them for equality needs a tolerance.
         */
        private double lddShipPrice;
        private double shipPrice;
        private String supplierquoterid;
        private long deliverData;
        private String deliveryadddetail;
        /**
         * status and statusStr are set independently; setStatus(2) leaves statusStr at whatever
         * was last stored, or null.
         */
        private int status;
        private String statusStr;
        /**
         * quoteDetailsCount is a plain int, not derived from quoteDetails. A DataBean holding two
         * quoteDetails entries still reports 0 here unless setQuoteDetailsCount is called.
         */
        private int quoteDetailsCount;
        /**
         * Also stored as given; nothing checks it against quoteDetailsCount, so it may be smaller
         * than that count.
         */
        private int totalInquiryDetailsCount;

        public String getQuoteEndTimeStr() {
            return quoteEndTimeStr;
        }

        public void setQuoteEndTimeStr(String quoteEndTimeStr) {
            this.quoteEndTimeStr = quoteEndTimeStr;
        }

        public String getDeliverDataStr() {
            return deliverDataStr;
        }

        public void setDeliverDataStr(String deliverDataStr) {
            this.deliverDataStr = deliverDataStr;
        }

        public long getQuoteEndTime() {
            return quoteEndTime;
        }

        public void setQuoteEndTime(long quoteEndTime) {
            this.quoteEndTime = quoteEndTime;
        }

        public String getInquiryNo() {
            return inquiryNo;
        }

        public void setInquiryNo(String inquiryNo) {
            this.inquiryNo = inquiryNo;
        }

        public String getInquiryId() {
            return inquiryId;
        }

        public void setInquiryId(String inquiryId) {
            this.inquiryId = inquiryId;
        }

        public String getSupplierid() {
            return supplierid;
        }

        public void setSupplierid(String supplierid) {
            this.supplierid = supplierid;
        }

        public String getOrgindetail() {
            return orgindetail;
        }

        public void setOrgindetail(String orgindetail) {
            this.orgindetail = orgindetail;
        }

        public double getLddShipPrice() {
            return lddShipPrice;
        }

        public void setLddShipPrice(double lddShipPrice) {
            this.lddShipPrice = lddShipPrice;
        }

        public double getShipPrice() {
            return shipPrice;
        }

        public void setShipPrice(double shipPrice) {
            this.shipPrice = shipPrice;
        }

        public String getSupplierquoterid() {
            return supplierquoterid;
        }

        public void setSupplierquoterid(String supplierquoterid) {
            this.supplierquoterid = supplierquoterid;
        }

        public String getDeliveryprovince() {
            return deliveryprovince;
        }

        public void setDeliveryprovince(String deliveryprovince) {
            this.deliveryprovince = deliveryprovince;
        }

        public String getDeliverycity() {
            return deliverycity;
        }

        public void setDeliverycity(String deliverycity) {
            this.deliverycity = deliverycity;
        }

        public String getDeliverytown() {
            return deliverytown;
        }

        public void setDeliverytown(String deliverytown) {
            this.deliverytown = deliverytown;
        }

        public String getDeliverystreet() {
            return deliverystreet;
        }

        public void setDeliverystreet(String deliverystreet) {
            this.deliverystreet = deliverystreet;
        }

        public long getDeliverData() {
            return deliverData;
        }

        public void setDeliverData(long deliverData) {
            this.deliverData = deliverData;
        }

        public String getDeliveryadddetail() {
            return deliveryadddetail;
        }

        public void setDeliveryadddetail(String deliveryadddetail) {
            this.deliveryadddetail = deliveryadddetail;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public int getQuoteDetailsCount() {
            return quoteDetailsCount;
        }

        public void setQuoteDetailsCount(int quoteDetailsCount) {
            this.quoteDetailsCount = quoteDetailsCount;
        }

        public int getTotalInquiryDetailsCount() {
            return totalInquiryDetailsCount;
        }

        public void setTotalInquiryDetailsCount(int totalInquiryDetailsCount) {
            this.totalInquiryDetailsCount = totalInquiryDetailsCount;
        }

        /**
         * These two lists are declared after the accessors above, which makes no difference in
         * Java; each stays null until its setter runs.
         */
        private List<QuoteDetailsBean> quoteDetails;
        private List<ContractsBean> contracts;

        /**
         * Hands back the live list, so changes through the result are seen by every holder of the
         * same reference.
         */
        public List<ContractsBean> getContracts() {
            return contracts;
        }

        public void setContracts(List<ContractsBean> contracts) {
            this.contracts = contracts;
        }

        public List<QuoteDetailsBean> getQuoteDetails() {
            return quoteDetails;
        }

        /**
         * Keeps the caller's list reference without copying it; passing the same list to two
         * DataBean instances makes them share its contents.
         */
        public void setQuoteDetails(List<QuoteDetailsBean> quoteDetails) {
            this.quoteDetails = quoteDetails;
        }

        /**
         * Static nested value type for one element of contracts; like the other types, it only
         * stores and returns what it is given.
         */
        public static class ContractsBean {
            /**
             * id, imagesresourceid and imgid are three separate strings, and none is derived from
             * another.
             */
            private String id;
            private String imagesresourceid;
            private String resourcename;
            private String fileurl;
            private String fileappend;
            /**
             * An int, so the largest value it can hold is 2,147,483,647. A caller narrowing a long
             * with (int) 3_000_000_000L would store -1294967296 here.
             */
            private int filesize;
            /**
             * Reads 0 when never set; nothing relates it to the createdate field of
             * QuoteDetailsBean.
             */
            private long createdate;
            private String contractno;
            private String imgid;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImagesresourceid() {
                return imagesresourceid;
            }

            public void setImagesresourceid(String imagesresourceid) {
                this.imagesresourceid = imagesresourceid;
            }

            public String getResourcename() {
                return resourcename;
            }

            public void setResourcename(String resourcename) {
                this.resourcename = resourcename;
            }

            public String getFileurl() {
                return fileurl;
            }

            public void setFileurl(String fileurl) {
                this.fileurl = fileurl;
            }

            public String getFileappend() {
                return fileappend;
            }

            public void setFileappend(String fileappend) {
                this.fileappend = fileappend;
            }

            public int getFilesize() {
                return filesize;
            }

            /**
             * Takes any int without a range check, so negative sizes are stored as given.
             */
            public void setFilesize(int filesize) {
                this.filesize = filesize;
            }

            public long getCreatedate() {
                return createdate;
            }

            public void setCreatedate(long createdate) {
                this.createdate = createdate;
            }

            public String getContractno() {
                return contractno;
            }

            public void setContractno(String contractno) {
                this.contractno = contractno;
            }

            public String getImgid() {
                return imgid;
            }

            public void setImgid(String imgid) {
                this.imgid = imgid;
            }
        }

        /**
         * Static nested value type for one element of quoteDetails. It repeats names found on
         * DataBean, such as supplierid and deliveryadddetail, but holds its own copies, so setting
         * one on a DataBean leaves the matching field here unchanged.
         */
        public static class QuoteDetailsBean {

            /**
             * A double, so fractional amounts such as 2.5 are kept as given; turning it into a
             * count needs an explicit cast, and (int) 2.5 gives 2.
             */
            private double requirenum;
            private String modeldetail;
            private String id;
            private String inquirydetailid;
            private long createdate;
            private String modeval;
            private String customername;
            private String customertel;
            private String fullname;
            private String location;
            private String deliveryadddetail;
            /**
             * deliverydate is a long of its own, separate from deliverData on DataBean, and
             * defaults to 0.
             */
            private long deliverydate;
            private String tel;
            private String unit;
            private String remarks;
            private double shipprice;
            /**
             * The four spec values are doubles that are never checked; a 0.0 here means either
             * unset or explicitly zero.
             */
            private double spec1section;
            private double spec1corenum;
            private double spec2section;
            private double spec2corenum;
            /**
             * voltagemin and voltagemax are not checked against each other, so voltagemin may
             * exceed voltagemax. The String voltage below is set on its own and is never derived
             * from either.
             */
            private double voltagemin;
            private double voltagemax;
            private String inquiryid;
            /**
             * inquirystatus and quotestatus are unrelated ints, each defaulting to 0 and each
             * changed only by its own setter.
             */
            private int inquirystatus;
            private String brandlogoid;
            private String quotelevelval;
            private String quotername;
            private String buyertel;
            private String levelnameval;
            private String buyername;
            private String suppquoteid;
            private String supplierid;
            private int quotestatus;
            /**
             * quoteendtime is separate from quoteEndTime on DataBean; each object keeps its own
             * value.
             */
            private long quoteendtime;
            /**
             * totalprice is stored as given and is not computed from shipprice or any other price
             * here.
             */
            private double totalprice;
            private String voltage;
            private String email;
            /**
             * The getter is named isIsinvalid, since the is prefix is put before the field name.
             * Bean-style introspection therefore sees a property called isinvalid, and isIsenable
             * likewise yields isenable.
             */
            private boolean isinvalid;
            /**
             * The supplier price fields, including both supptotalprice and supppricetotal, are
             * independent. After setSuppdetailprice(10.0) and setSuppshipprice(2.0), both totals
             * still read 0.0 until they are set themselves.
             */
            private double supplddprice;
            private double suppshipprice;
            private double supptotalprice;
            private double supppricetotal;
            private String loginuserid;
            /**
             * standtype is a double while standTypeStr is a String set separately; updating one
             * leaves the other unchanged.
             */
            private double standtype;
            private String standTypeStr;
            /**
             * ldddetailsprice, lddshipprice and lddpricetotal are three independent doubles;
             * lddpricetotal is not their sum unless a caller stores it that way.
             */
            private double ldddetailsprice;
            private double lddshipprice;
            private double lddpricetotal;
            /**
             * suppdetailprice and suppdetaildetailsid are set by separate calls, so either can be
             * present while the other is still null or 0.0.
             */
            private double suppdetailprice;
            private String suppdetaildetailsid;
            /**
             * winstatus reads false both when unset and when explicitly set false; the object
             * keeps no flag showing whether it was ever assigned.
             */
            private boolean winstatus;
            private boolean isenable;
            /**
             * Declared last, but its accessors come first in the body, which has no effect on
             * behaviour.
             */
            private String brandimage;

            public String getBrandimage() {
                return brandimage;
            }

            public void setBrandimage(String brandimage) {
                this.brandimage = brandimage;
            }

            public double getRequirenum() {
                return requirenum;
            }

            public void setRequirenum(double requirenum) {
                this.requirenum = requirenum;
            }

            public String getModeldetail() {
                return modeldetail;
            }

            public void setModeldetail(String modeldetail) {
                this.modeldetail = modeldetail;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getInquirydetailid() {
                return inquirydetailid;
            }

            public void setInquirydetailid(String inquirydetailid) {
                this.inquirydetailid = inquirydetailid;
            }

            public long getCreatedate() {
                return createdate;
            }

            public void setCreatedate(long createdate) {
                this.createdate = createdate;
            }

            public String getModeval() {
                return modeval;
            }

            public void setModeval(String modeval) {
                this.modeval = modeval;
            }

            public String getCustomername() {
                return customername;
            }

            public void setCustomername(String customername) {
                this.customername = customername;
            }

            public String getCustomertel() {
                return customertel;
            }

            public void setCustomertel(String customertel) {
                this.customertel = customertel;
            }

            public String getFullname() {
                return fullname;
            }

            public void setFullname(String fullname) {
                this.fullname = fullname;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getDeliveryadddetail() {
                return deliveryadddetail;
            }

            public void setDeliveryadddetail(String deliveryadddetail) {
                this.deliveryadddetail = deliveryadddetail;
            }

            public long getDeliverydate() {
                return deliverydate;
            }

            public void setDeliverydate(long deliverydate) {
                this.deliverydate = deliverydate;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public double getShipprice() {
                return shipprice;
            }

            public void setShipprice(double shipprice) {
                this.shipprice = shipprice;
            }

            public double getSpec1section() {
                return spec1section;
            }

            public void setSpec1section(double spec1section) {
                this.spec1section = spec1section;
            }

            public double getSpec1corenum() {
                return spec1corenum;
            }

            public void setSpec1corenum(double spec1corenum) {
                this.spec1corenum = spec1corenum;
            }

            public double getSpec2section() {
                return spec2section;
            }

            public void setSpec2section(double spec2section) {
                this.spec2section = spec2section;
            }

            public double getSpec2corenum() {
                return spec2corenum;
            }

            public void setSpec2corenum(double spec2corenum) {
                this.spec2corenum = spec2corenum;
            }

            public double getVoltagemin() {
                return voltagemin;
            }

            public void setVoltagemin(double voltagemin) {
                this.voltagemin = voltagemin;
            }

            public double getVoltagemax() {
                return voltagemax;
            }

            public void setVoltagemax(double voltagemax) {
                this.voltagemax = voltagemax;
            }

            public String getInquiryid() {
                return inquiryid;
            }

            public void setInquiryid(String inquiryid) {
                this.inquiryid = inquiryid;
            }

            public int getInquirystatus() {
                return inquirystatus;
            }

            public void setInquirystatus(int inquirystatus) {
                this.inquirystatus = inquirystatus;
            }

            public String getBrandlogoid() {
                return brandlogoid;
            }

            public void setBrandlogoid(String brandlogoid) {
                this.brandlogoid = brandlogoid;
            }

            public String getQuotelevelval() {
                return quotelevelval;
            }

            public void setQuotelevelval(String quotelevelval) {
                this.quotelevelval = quotelevelval;
            }

            public String getQuotername() {
                return quotername;
            }

            public void setQuotername(String quotername) {
                this.quotername = quotername;
            }

            public String getBuyertel() {
                return buyertel;
            }

            public void setBuyertel(String buyertel) {
                this.buyertel = buyertel;
            }

            public String getLevelnameval() {
                return levelnameval;
            }

            public void setLevelnameval(String levelnameval) {
                this.levelnameval = levelnameval;
            }

            public String getBuyername() {
                return buyername;
            }

            public void setBuyername(String buyername) {
                this.buyername = buyername;
            }

            public String getSuppquoteid() {
                return suppquoteid;
            }

            public void setSuppquoteid(String suppquoteid) {
                this.suppquoteid = suppquoteid;
            }

            public String getSupplierid() {
                return supplierid;
            }

            public void setSupplierid(String supplierid) {
                this.supplierid = supplierid;
            }

            public int getQuotestatus() {
                return quotestatus;
            }

            public void setQuotestatus(int quotestatus) {
                this.quotestatus = quotestatus;
            }

            public long getQuoteendtime() {
                return quoteendtime;
            }

            public void setQuoteendtime(long quoteendtime) {
                this.quoteendtime = quoteendtime;
            }

            public double getTotalprice() {
                return totalprice;
            }

            public void setTotalprice(double totalprice) {
                this.totalprice = totalprice;
            }

            public String getVoltage() {
                return voltage;
            }

            public void setVoltage(String voltage) {
                this.voltage = voltage;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            /**
             * Returns the raw field; false when never set.
             */
            public boolean isIsinvalid() {
                return isinvalid;
            }

            public void setIsinvalid(boolean isinvalid) {
                this.isinvalid = isinvalid;
            }

            public double getSupplddprice() {
                return supplddprice;
            }

            public void setSupplddprice(double supplddprice) {
                this.supplddprice = supplddprice;
            }

            public double getSuppshipprice() {
                return suppshipprice;
            }

            public void setSuppshipprice(double suppshipprice) {
                this.suppshipprice = suppshipprice;
            }

            public double getSupptotalprice() {
                return supptotalprice;
            }

            public void setSupptotalprice(double supptotalprice) {
                this.supptotalprice = supptotalprice;
            }

            public double getSupppricetotal() {
                return supppricetotal;
            }

            public void setSupppricetotal(double supppricetotal) {
                this.supppricetotal = supppricetotal;
            }

            public String getLoginuserid() {
                return loginuserid;
            }

            public void setLoginuserid(String loginuserid) {
                this.loginuserid = loginuserid;
            }

            public double getStandtype() {
                return standtype;
            }

            public void setStandtype(double standtype) {
                this.standtype = standtype;
            }

            public String getStandTypeStr() {
                return standTypeStr;
            }

            public void setStandTypeStr(String standTypeStr) {
                this.standTypeStr = standTypeStr;
            }

            public double getLdddetailsprice() {
                return ldddetailsprice;
            }

            public void setLdddetailsprice(double ldddetailsprice) {
                this.ldddetailsprice = ldddetailsprice;
            }

            public double getLddshipprice() {
                return lddshipprice;
            }

            public void setLddshipprice(double lddshipprice) {
                this.lddshipprice = lddshipprice;
            }

            public double getLddpricetotal() {
                return lddpricetotal;
            }

            public void setLddpricetotal(double lddpricetotal) {
                this.lddpricetotal = lddpricetotal;
            }

            public double getSuppdetailprice() {
                return suppdetailprice;
            }

            public void setSuppdetailprice(double suppdetailprice) {
                this.suppdetailprice = suppdetailprice;
            }

            public String getSuppdetaildetailsid() {
                return suppdetaildetailsid;
            }

            public void setSuppdetaildetailsid(String suppdetaildetailsid) {
                this.suppdetaildetailsid = suppdetaildetailsid;
            }

            public boolean isWinstatus() {
                return winstatus;
            }

            public void setWinstatus(boolean winstatus) {
                this.winstatus = winstatus;
            }

            /**
             * Like isIsinvalid, returns the stored boolean directly, false by default, with no
             * link to inquirystatus or quotestatus.
             */
            public boolean isIsenable() {
                return isenable;
            }

            public void setIsenable(boolean isenable) {
                this.isenable = isenable;
            }

        }
    }
}
