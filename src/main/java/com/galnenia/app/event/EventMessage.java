/*
 * A value object: the three values are set only in the constructor and read through getters, with
 * no setters, so an instance never changes after it is built.
 */
package com.galnenia.app.event;

/**
 * 发给首页的事件：动作、站点（支付结果码）和要选中的底部标签
 */
public class EventMessage {
    private String action;
    private int siteId;
    private int tabIndex;

    public EventMessage(String action, int siteId, int tabIndex) {
        this.action = action;
        this.siteId = siteId;
        this.tabIndex = tabIndex;
    }

    public String getAction() {
        return action;
    }

    public int getSiteId() {
        return siteId;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
