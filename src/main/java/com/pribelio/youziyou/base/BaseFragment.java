package com.pribelio.youziyou.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pribelio.youziyou.utils.CustomLoadingDialog;
import com.pribelio.youziyou.utils.ToastUtils;

/**
 * MVP fragment base. Presenter and model are made in onCreate (so they exist before any
 * setUserVisibleHint call that reaches the presenter once the fragment is created). onCreateView
 * runs: inflate getLayoutId, bind, mContext, getBundle(getArguments()), initUI,
 * presenter.setVM (onStart), initData; subclasses that override onCreateView get the finished
 * view from super.
 */
public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment {

    protected Context mContext;
    public P mPresenter;
    public M mModel;

    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initUI(View view, @Nullable Bundle savedInstanceState);

    /**
     * Hook for the fragment arguments, called before initUI; the bundle may be null.
     */
    public void getBundle(Bundle bundle) {
    }

    /**
     * Hook called after initUI and after the presenter has its view.
     */
    public void initData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = BaseActivity.newTypeArgument(getClass(), BaseFragment.class, 0);
        mModel = BaseActivity.newTypeArgument(getClass(), BaseFragment.class, 1);
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        getBundle(getArguments());
        initUI(view, savedInstanceState);
        if (this instanceof BaseView && mPresenter != null) {
            mPresenter.setVM(this, mModel);
        }
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void showToast(String str) {
        ToastUtils.showToast(getActivity(), str);
    }

    public void showLoadingDialog() {
        CustomLoadingDialog.showLoadingDialog(getActivity());
    }
}
