/*
 * Base fragment whose presenter is created lazily by the first getPresenter() call rather than
 * during view creation. The root view is inflated once and reused when the fragment's view is
 * recreated, while ButterKnife binds it again each time and initViews runs again. onDetach
 * releases the views and the presenter under the same key used to obtain it, so a later
 * getPresenter() starts again.
 */
package com.galnenia.app.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jiguang.analytics.android.api.aop.JFragV4;

/**
 * 同上 BaseActivity的作用
 */

public abstract class BaseFragment<P extends BasePresenter> extends JFragV4 {

    private Unbinder unbinder;
    private P presenter;
    protected View rootView;

    @SuppressWarnings("unchecked")
    private void initPresenter() {
        // The null check makes repeated getPresenter() calls return the same presenter until
        // onDetach clears it.
        if (presenter == null && getPresenterClass() != null) {
            presenter = getCachedPresenter();
            bindPresenter();
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T getCachedPresenter() {
        return (T) PresenterManager.getInstance().getPresenter(
                toString() + getPresenterClass(),
                getPresenterClass());
    }

    @SuppressWarnings("unchecked")
    private void bindPresenter() {
        // Unlike the activity, register() runs before the view is bound, and a null getMvpView()
        // leaves the presenter without model and view.
        if (presenter != null && !presenter.isViewAttached()
                && presenter.getModelClass() != null && getMvpView() != null) {
            presenter.register();
            PresenterManager.getInstance().bindView(getMvpView(), presenter);
        }
    }

    private void releasePresenter() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            PresenterManager.getInstance().unbindView(getMvpView(), presenter);
            presenter.unregister();
            // This key equals the one in getCachedPresenter, since concatenating the class there
            // also calls its toString().
            PresenterManager.getInstance().removePresenter(
                    toString() + getPresenterClass().toString(), presenter);
            // Cleared so the next getPresenter() obtains a presenter again instead of using a
            // released one.
            presenter = null;
        }
    }

    protected abstract int getLayoutId();

    protected P getPresenter() {
        if (presenter == null) {
            initPresenter();
        }
        return presenter;
    }

    @SuppressWarnings("unchecked")
    protected Class getPresenterClass() {
        return PresenterManager.getPresenterType(getClass(), 0);
    }

    protected abstract IView getMvpView();

    protected abstract void initViews();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reused across onCreateView calls, so state held by these views survives while the
        // fragment instance lives.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onDetach() {
        // Released before super.onDetach, while the fragment still holds its presenter and view.
        releasePresenter();
        super.onDetach();
    }
}
