package com.example.pwx.demo.activity;

import android.os.Bundle;

import com.example.pwx.demo.network.contract.MainContract;

/**
 * 带 Presenter 的页面基类：onCreate 时通过 initPresenter() 创建 mPresenter 并关联本页面
 */
public abstract class BaseSpeechActivity<P extends MainContract.Presenter> extends CommonSpeechActivity {
    protected P mPresenter;

    protected abstract P initPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initPresenter runs after super.onCreate and must return non-null, or attachView throws.
        mPresenter = initPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches after super.onDestroy, so the presenter stays attached through the base
        // teardown.
        mPresenter.detachView();
    }
}
