/*
 * Describes one enquiry order in full. Each DataBean joins the order record with its contract
 * files, images, enquired cable lines, quote reference, payment credit image, and status and
 * delivery-date texts. The nested classes mirror the reply's nesting, so a reader walks from data
 * to a DataBean and then to the part it needs. Nothing is computed or checked. Every field starts
 * at its Java default, and the getters return the stored references as they are.
 */
package com.galnenia.app.ui.bean;

import java.util.List;

/**
 * A response envelope around one enquiry order with its details. data may be null.
 */
public class InquiryOrderDetailBean {

    /**
     * code and count read 0 until set, and a caller cannot tell that apart from a real zero.
     */
    private int code;
    private int count;
    private String msg;
    /**
     * Although the envelope describes one order, data is typed as a list, and it is null until
     * setData runs.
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

    public static class DataBean {

        /**
         * Each part of the order is its own field and may be null by itself. A missing contract
         * list, for example, leaves order and orderImages untouched.
         */
        private OrderBean order;
        private List<ContractsBean> contracts;
        private List<OrderImagesBean> orderImages;
        private List<OrgInquiryDetailsBean> orgInquiryDetails;
        /**
         * orderStatusStr and orderDeliverDateStr are strings kept apart from the numeric status
         * and the long createdate in OrderBean, and nothing here keeps the two forms in step.
         */
        private String orderStatusStr;
        private String orderDeliverDateStr;
        /**
         * payCreditImages is the address of the uploaded payment credit image, null before one is
         * uploaded.
         */
        private String payCreditImages;
        /**
         * quotedInfos is a single object rather than a list, so each order record holds one quote
         * reference; it is null until set.
         */
        private QuotedInfosBean quotedInfos;

        public OrderBean getOrder() {
            return order;
        }

        public List<ContractsBean> getContracts() {
            return contracts;
        }

        public List<OrderImagesBean> getOrderImages() {
            return orderImages;
        }

        public List<OrgInquiryDetailsBean> getOrgInquiryDetails() {
            return orgInquiryDetails;
        }

        public String getOrderStatusStr() {
            return orderStatusStr;
        }

        public String getOrderDeliverDateStr() {
            return orderDeliverDateStr;
        }

        public String getPayCreditImages() {
            return payCreditImages;
        }

        public QuotedInfosBean getQuotedInfos() {
            return quotedInfos;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public void setContracts(List<ContractsBean> contracts) {
            this.contracts = contracts;
        }

        public void setOrderImages(List<OrderImagesBean> orderImages) {
            this.orderImages = orderImages;
        }

        public void setOrgInquiryDetails(List<OrgInquiryDetailsBean> orgInquiryDetails) {
            this.orgInquiryDetails = orgInquiryDetails;
        }

        public void setOrderStatusStr(String orderStatusStr) {
            this.orderStatusStr = orderStatusStr;
        }

        public void setOrderDeliverDateStr(String orderDeliverDateStr) {
            this.orderDeliverDateStr = orderDeliverDateStr;
        }

        public void setPayCreditImages(String payCreditImages) {
            this.payCreditImages = payCreditImages;
        }

        public void setQuotedInfos(QuotedInfosBean quotedInfos) {
            this.quotedInfos = quotedInfos;
        }

        /**
         * The order record holds its number and identifiers, plus a delivery address split into
         * province, city, town and street, with a separate detail field.
         */
        public static class OrderBean {

            /**
             * status is the plain order status number, 0 when absent.
             */
            private int status;
            /**
             * createdate is a long and reads 0 until set, so a 0 cannot be told apart from a
             * missing value.
             */
            private long createdate;
            private String inquiryno;
            private String orgindetail;
            private String id;
            /**
             * Each delivery address part is a separate string and may be null by itself, so code
             * joining the parts must check each one for null.
             */
            private String deliveryadddetail;
            private String deliveryprovince;
            private String deliverycity;
            private String deliverystreet;
            private String deliverytown;

            public int getStatus() {
                return status;
            }

            public long getCreatedate() {
                return createdate;
            }

            public String getInquiryno() {
                return inquiryno;
            }

            public String getOrgindetail() {
                return orgindetail;
            }

            public String getId() {
                return id;
            }

            public String getDeliveryadddetail() {
                return deliveryadddetail;
            }

            public String getDeliveryprovince() {
                return deliveryprovince;
            }

            public String getDeliverycity() {
                return deliverycity;
            }

            public String getDeliverystreet() {
                return deliverystreet;
            }

            public String getDeliverytown() {
                return deliverytown;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setCreatedate(long createdate) {
                this.createdate = createdate;
            }

            public void setInquiryno(String inquiryno) {
                this.inquiryno = inquiryno;
            }

            public void setOrgindetail(String orgindetail) {
                this.orgindetail = orgindetail;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setDeliveryadddetail(String deliveryadddetail) {
                this.deliveryadddetail = deliveryadddetail;
            }

            public void setDeliveryprovince(String deliveryprovince) {
                this.deliveryprovince = deliveryprovince;
            }

            public void setDeliverycity(String deliverycity) {
                this.deliverycity = deliverycity;
            }

            public void setDeliverystreet(String deliverystreet) {
                this.deliverystreet = deliverystreet;
            }

            public void setDeliverytown(String deliverytown) {
                this.deliverytown = deliverytown;
            }
        }

        /**
         * Holds one contract file address per element, null until setFileurl runs. It shares the
         * field name fileurl with InquiryImageBean.DataBean, but it is a separate type.
         */
        public static class ContractsBean {

            private String fileurl;

            public String getFileurl() {
                return fileurl;
            }

            public void setFileurl(String fileurl) {
                this.fileurl = fileurl;
            }
        }

        /**
         * Has the same shape as InquiryDetailsBean.DataBean.OrderImagesBean but is a distinct
         * class, so a list of one cannot be assigned to a list of the other.
         */
        public static class OrderImagesBean {

            private String imageurl;

            public String getImageurl() {
                return imageurl;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
            }
        }

        /**
         * One enquired cable line. The screen also builds header rows of this type with the no-arg
         * constructor.
         */
        public static class OrgInquiryDetailsBean {

            /**
             * mode, spec, voltage, standtype and unit are free text that nothing here checks
             * against a known set. An instance made with the no-arg constructor leaves all of them
             * null.
             */
            private String mode;
            private String spec;
            private String voltage;
            private String standtype;
            private String unit;
            private String remarks;
            /**
             * requirenum is the required quantity, 0 when absent.
             */
            private float requirenum;

            public String getMode() {
                return mode;
            }

            public String getSpec() {
                return spec;
            }

            public String getVoltage() {
                return voltage;
            }

            public String getStandtype() {
                return standtype;
            }

            public String getUnit() {
                return unit;
            }

            public String getRemarks() {
                return remarks;
            }

            /**
             * Returns a float, which keeps only about seven significant digits, so large or very
             * precise quantities are rounded: 12345678.7 is stored as 12345679.
             */
            public float getRequirenum() {
                return requirenum;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public void setVoltage(String voltage) {
                this.voltage = voltage;
            }

            public void setStandtype(String standtype) {
                this.standtype = standtype;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setRequirenum(float requirenum) {
                this.requirenum = requirenum;
            }
        }

        /**
         * Holds only the quote identifier, which is null until setQuoteInfoId runs. quotedInfos
         * itself stays null until setQuotedInfos is called.
         */
        public static class QuotedInfosBean {

            private String quoteInfoId;

            public String getQuoteInfoId() {
                return quoteInfoId;
            }

            public void setQuoteInfoId(String quoteInfoId) {
                this.quoteInfoId = quoteInfoId;
            }
        }
    }
}
