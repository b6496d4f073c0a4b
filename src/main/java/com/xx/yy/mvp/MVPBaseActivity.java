/*
 * Each screen subclasses it with its view interface and presenter type; the activity is listed in
 * ActivityCollector for its lifetime and acts as its own view, returning itself from getContext.
 */
package com.xx.yy.mvp;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.xx.yy.YYApplication;
import com.xx.yy.mul.AppComponent;

import javax.inject.Inject;

/**
 * Base screen: sets the layout and binds views (onCreate), injects the presenter (initInject),
 * attaches it, then lets the screen fill itself (initData).
 */
public abstract class MVPBaseActivity<V extends BaseView, T extends BasePresenterImpl<V>> extends AppCompatActivity implements BaseView {
    @Inject
    public T mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        // Views are set up before injection, and initData runs after attachView, so a screen may
        // use its presenter in initData but not in onCreate().
        onCreate();
        initInject(YYApplication.getsInstance().getAppComponent());
        if (mPresenter != null) {
            // The unchecked cast holds only if the subclass implements V.
            mPresenter.attachView((V) this);
        }
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onMDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        ActivityCollector.removeActivity(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    protected abstract void onCreate();

    protected abstract void initInject(AppComponent appComponent);

    protected abstract void initData();

    protected abstract void onMDestroy();
}
