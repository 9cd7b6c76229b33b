package com.galnenia.app.base;

/**
 * MVP 中介者
 *
 * @param <View>  View的接口
 * @param <Model> Model的接口
 */

public interface IPresenter<View, Model> {

}
