/*
 * Holds the counters for the my-centre page. The envelope's data lists DataBean records, and each
 * record carries eleven int counts, four for orders and seven for enquiries, each with a getter
 * and setter pair. Nothing sums or checks the counts, so a negative value passes through
 * unchanged.
 */
package com.galnenia.app.ui.bean;

import java.util.List;

/**
 * A response envelope around the order and enquiry counts of the my-centre page. data may be null.
 */
public class MyCenterInfoBean {

    /**
     * These envelope fields have the same shape as in the other reply beans in this package: code
     * and count read 0 until set, and msg reads null.
     */
    private int code;
    private int count;
    private String msg;
    /**
     * Although one set of counts fills the page, data is a list and is null until setData runs, so
     * a reader must check both the list and its size before taking an element.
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
     * Each count is 0 when absent.
     */
    public static class DataBean {

        /**
         * The order-side counts are waitForPayCount, waitForSendCount, waitForReceiveCount and
         * receivedCount. They are independent ints, and no total of them is kept anywhere.
         */
        private int waitForPayCount;
        private int waitForSendCount;
        private int waitForReceiveCount;
        private int receivedCount;
        /**
         * The enquiry-side counts run from inquiryWaitForDeal to inquiryReceived. They are
         * separate from the order-side counts above, and no field links the two groups.
         */
        private int inquiryWaitForDeal;
        private int inquiryWaitForQuote;
        private int inquiryQuoted;
        private int inquiryWaitForPay;
        private int inquiryInStock;
        private int inquiryWaitForReceive;
        private int inquiryReceived;

        public int getWaitForPayCount() {
            return waitForPayCount;
        }

        public int getWaitForSendCount() {
            return waitForSendCount;
        }

        public int getWaitForReceiveCount() {
            return waitForReceiveCount;
        }

        public int getReceivedCount() {
            return receivedCount;
        }

        public int getInquiryWaitForDeal() {
            return inquiryWaitForDeal;
        }

        public int getInquiryWaitForQuote() {
            return inquiryWaitForQuote;
        }

        public int getInquiryQuoted() {
            return inquiryQuoted;
        }

        public int getInquiryWaitForPay() {
            return inquiryWaitForPay;
        }

        public int getInquiryInStock() {
            return inquiryInStock;
        }

        public int getInquiryWaitForReceive() {
            return inquiryWaitForReceive;
        }

        public int getInquiryReceived() {
            return inquiryReceived;
        }

        /**
         * Each setter stores its value as given, so a caller can set one count without touching
         * the others.
         */
        public void setWaitForPayCount(int waitForPayCount) {
            this.waitForPayCount = waitForPayCount;
        }

        public void setWaitForSendCount(int waitForSendCount) {
            this.waitForSendCount = waitForSendCount;
        }

        public void setWaitForReceiveCount(int waitForReceiveCount) {
            this.waitForReceiveCount = waitForReceiveCount;
        }

        public void setReceivedCount(int receivedCount) {
            this.receivedCount = receivedCount;
        }

        public void setInquiryWaitForDeal(int inquiryWaitForDeal) {
            this.inquiryWaitForDeal = inquiryWaitForDeal;
        }

        public void setInquiryWaitForQuote(int inquiryWaitForQuote) {
            this.inquiryWaitForQuote = inquiryWaitForQuote;
        }

        public void setInquiryQuoted(int inquiryQuoted) {
            this.inquiryQuoted = inquiryQuoted;
        }

        public void setInquiryWaitForPay(int inquiryWaitForPay) {
            this.inquiryWaitForPay = inquiryWaitForPay;
        }

        public void setInquiryInStock(int inquiryInStock) {
            this.inquiryInStock = inquiryInStock;
        }

        public void setInquiryWaitForReceive(int inquiryWaitForReceive) {
            this.inquiryWaitForReceive = inquiryWaitForReceive;
        }

        public void setInquiryReceived(int inquiryReceived) {
            this.inquiryReceived = inquiryReceived;
        }
    }
}
