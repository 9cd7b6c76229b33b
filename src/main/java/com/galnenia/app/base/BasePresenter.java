/*
 * Presenter base holding one view and one model that PresenterManager sets and clears. register()
 * and unregister() ask the manager to create or drop a model of the type named by the second type
 * argument, keyed by this presenter's toString() and that class.
 */
package com.galnenia.app.base;

/**
 * MVP 中Presenter
 *
 * @param <V> View的父类接口
 * @param <M> Model的父类接口
 */

public class BasePresenter<V extends IView, M extends BaseModel> implements IPresenter<V, M> {

    protected V view;
    protected M model;

    public void setModel(M model) {
        this.model = model;
    }

    public void setView(V view) {
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    public void register() {
        PresenterManager.getInstance().getModel(
                toString() + getModelClass(), getModelClass(), this);
    }

    public void clearModel() {
        this.model = null;
    }

    public void clearView() {
        this.view = null;
    }

    public M getModel() {
        return model;
    }

    @SuppressWarnings("unchecked")
    public Class getModelClass() {   //get Model class type

        // Index 1 is M: a presenter declared extends BasePresenter<SomeView, SomeModel> gives
        // SomeModel, while an instance of plain BasePresenter has no parameterized superclass and
        // gets BaseModel.class.
        return PresenterManager.getModelType(this.getClass(), 1);

    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void unregister() {
        PresenterManager.getInstance().removeModel(
                toString() + getModelClass(), getModelClass(), this);
    }
}
