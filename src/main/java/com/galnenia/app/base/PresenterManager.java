/*
 * Process-wide manager that creates presenters and models by reflection from the type arguments of
 * a class's direct generic superclass, records each under a string key in one shared map, and sets
 * or clears a presenter's view and model. A screen calls getPresenter, bindView and, through
 * register(), getModel when it starts, then unbindView, removeModel through unregister() and
 * removePresenter when it ends. Presenters and models share the same map and are told apart only
 * by their keys.
 */
package com.galnenia.app.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * application Presenter 管理器
 * <p>
 * Presenter = [view(activity || fragment) || Model
 */

public class PresenterManager {

    /**
     * Eager singleton: every caller goes through getInstance() and shares the one cache below.
     */
    private static final PresenterManager instance = new PresenterManager();

    private PresenterManager() {
    }

    /**
     * 实例化唯一对象
     */
    public static PresenterManager getInstance() {

        return instance;
    }

    /**
     * Each key maps to a one-entry map from the created class to the created object.
     */
    private Map<String, Map<Class, Object>> presenterCache =
            new HashMap<String, Map<Class, Object>>();


    public static Class<BaseModel> getModelType(Class clazz, int index) {
        Type type = clazz.getGenericSuperclass();
        // A raw superclass such as Object has no type arguments, so the base model type is
        // returned.
        if (!(type instanceof ParameterizedType)) {
            return BaseModel.class;
        }
        ParameterizedType type_para = (ParameterizedType) type;
        Type[] types = type_para.getActualTypeArguments();
        if (index >= types.length || index < 0) {
            return BaseModel.class;
        }
        // An argument that is a type variable or a parameterized type such as List<String> is not
        // a Class and falls back as well.
        if (!(types[index] instanceof Class)) {
            return BaseModel.class;
        }

        return (Class) types[index];
    }


    /**
     * get Presenter<V,M>
     *
     * @return Class<BasePresenter>
     */

    public static Class<BasePresenter> getPresenterType(Class clazz, int index) {
        // Same lookup as getModelType, falling back to BasePresenter.class; index 0 picks P from
        // BaseActivity<P> or BaseFragment<P>.
        Type type = clazz.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return BasePresenter.class;
        }
        ParameterizedType type_para = (ParameterizedType) type;
        Type[] types = type_para.getActualTypeArguments();
        if (index >= types.length || index < 0) {
            return BasePresenter.class;
        }
        if (!(types[index] instanceof Class)) {
            return BasePresenter.class;
        }
        return (Class) types[index];
    }

    /**
     * 将 view 绑定到 Presenter
     */
    public <V> V bindView(IView view, BasePresenter presenter) {
        // Rebinding the view already held does nothing; a different view replaces the old one.
        if (view != presenter.getView()) {
            if (presenter.getView() != null) {
                presenter.clearView();
            }
            presenter.setView(view);
        }
        return (V) view;
    }

    @SuppressWarnings("unchecked")
    public <T> T getPresenter(String key, Class clazz) {
        Object cached = presenterCache.get(key);
        BasePresenter presenter = null;
        try {
            if (cached != null && cached instanceof BasePresenter) {
                presenter = (BasePresenter) cached;
            } else {
                // Needs an accessible no-argument constructor; if creation fails the trace is
                // printed and null is returned, which the callers' null checks absorb.
                presenter = (BasePresenter) clazz.newInstance();
                Map<Class, Object> t = new HashMap<Class, Object>();
                t.put(clazz, presenter);
                // put replaces any earlier entry under the same key.
                presenterCache.put(key, t);
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return (T) presenter;
    }

    @SuppressWarnings("unchecked")
    public <M> M getModel(String key, Class clazz, BasePresenter presenter) {
        Object cached = presenterCache.get(key);
        BaseModel model = null;
        try {
            if (cached != null && cached instanceof BaseModel) {
                model = (BaseModel) cached;
            } else {
                // Any failure, including an interface such as BaseModel.class that cannot be
                // instantiated, leaves model null.
                model = (BaseModel) clazz.newInstance();
                Map<Class, Object> t = new HashMap<Class, Object>();
                t.put(clazz, model);
                presenterCache.put(key, t);
            }
        } catch (Exception e) {
            // 创建失败时 model 保持为 null
        }
        // The presenter's model is replaced only when it differs, and a null result also
        // overwrites an earlier model.
        if (model != presenter.getModel()) {
            if (presenter.getModel() != null) {
                presenter.clearModel();
            }
            presenter.setModel(model);
        }

        return (M) model;
    }

    @SuppressWarnings("unchecked")
    public void removePresenter(String key, BasePresenter presenter) {
        // Drops whatever the key holds.
        presenterCache.remove(key);
    }

    @SuppressWarnings("unchecked")
    public void unbindView(IView view, BasePresenter presenter) {
        // Only the view currently attached is cleared, so a presenter already rebound to another
        // view keeps it.
        if (view != null && view == presenter.getView()) {
            presenter.clearView();
        }
    }


    @SuppressWarnings("unchecked")
    public void removeModel(String key, Class clazz, BasePresenter presenter) {
        if (presenterCache.containsKey(key)) {
            try {
                Map<Class, Object> t = (HashMap<Class, Object>) presenterCache.get(key);
                BaseModel model = (BaseModel) t.get(clazz);
                // The entry is removed only when it holds the presenter's current model; otherwise
                // both stay, and a failed cast is printed and ignored.
                if (model != null && model == presenter.getModel()) {
                    presenter.clearModel();
                    presenterCache.remove(key);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
