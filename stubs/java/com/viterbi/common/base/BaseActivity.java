package com.viterbi.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

/** Stand-in for the maker's library (com.viterbi.common): base of the app's data-bound activities. */
public abstract class BaseActivity<VB extends ViewDataBinding, P extends BasePresenter> extends FragmentActivity implements View.OnClickListener {
    protected VB binding;
    protected FragmentActivity mContext;
    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    /** Binds the layout as content view, then runs initView() and bindEvent(). */
    protected void setDataBindingLayout(int layoutId) {
        binding = DataBindingUtil.setContentView(this, layoutId);
        initView();
        bindEvent();
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    protected void skipAct(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void skipAct(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    // This app shows no loading dialog.
    protected void hideLoadingDialog() {
    }

    public void networkstateChange(boolean isNetworkOn) {
    }
}
