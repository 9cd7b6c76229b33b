package com.galnenia.app.base;

/**
 * MVP 中视图控制    Activity\Fragment\view
 */

public interface IView {
}
