/*
 * Re-exports two R.styleable attribute arrays under one holder; the private constructor keeps it
 * from being instantiated.
 */
package com.galnenia.app;

/**
 * 自定义控件的属性表（declare-styleable），下标即属性在表中的位置
 */
public final class ResStyleable {

    /**
     * 0：clearIcon 清除图标
     */
    public static final int[] ClearAutoCompleteTextView = R.styleable.ClearAutoCompleteTextView;

    /**
     * 0：indicatorSpacing 圆点间距
     */
    public static final int[] BannerIndicator = R.styleable.BannerIndicator;

    private ResStyleable() {
    }
}
