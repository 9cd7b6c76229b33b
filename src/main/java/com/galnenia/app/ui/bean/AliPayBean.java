/*
 * Holds the order reply's code, count, msg and a list of strings, with plain getters and setters.
 * Nothing here checks data: it is null until set and may be set empty, so readers must check it
 * before taking element 0.
 */
package com.galnenia.app.ui.bean;

import java.util.List;

/**
 * Reply of an Alipay order: data holds the signed order string as its first element, which is
 * handed to the Alipay SDK unchanged.
 */
public class AliPayBean {

    private int code;
    private int count;
    private String msg;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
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

    public void setData(List<String> data) {
        this.data = data;
    }
}
