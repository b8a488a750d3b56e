package com.pribelio.youziyou.base;

import android.content.Context;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * MVP activity base. Presenter and model are the classes given as type arguments where the
 * subclass chain first names them, and are made in init(), so mPresenter is usable inside initView.
 * The view and model are handed to the presenter after initView, so presenter.onStart sees the
 * views initView made. Order in onCreate: setContentView, bind, mContext, presenter/model,
 * initView, AppManager.addActivity, presenter.setVM (onStart).
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends BaseSimpleActivity {

    public P mPresenter;
    public M mModel;

    @Override
    protected void init() {
        super.init();
        mPresenter = newTypeArgument(getClass(), BaseActivity.class, 0);
        mModel = newTypeArgument(getClass(), BaseActivity.class, 1);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initViewPostExecute() {
        super.initViewPostExecute();
        if (this instanceof BaseView && mPresenter != null) {
            mPresenter.setVM(this, mModel);
        }
    }

    /**
     * Public, as BaseView declares it (BaseSimpleActivity's is protected).
     */
    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Walks up from cls to the first superclass parameterised with two concrete classes, the first a
     * BasePresenter, and makes an instance of the argument at index. Null for a raw subclass.
     */
    @SuppressWarnings("unchecked")
    static <T> T newTypeArgument(Class<?> cls, Class<?> base, int index) {
        for (Class<?> c = cls; c != null && c != base; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (args.length == 2 && args[0] instanceof Class && args[1] instanceof Class
                    && BasePresenter.class.isAssignableFrom((Class<?>) args[0])) {
                try {
                    java.lang.reflect.Constructor<?> constructor = ((Class<?>) args[index]).getDeclaredConstructor();
                    constructor.setAccessible(true);
                    return (T) constructor.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("cannot create " + args[index] + " for " + cls.getName(), e);
                }
            }
        }
        return null;
    }
}
