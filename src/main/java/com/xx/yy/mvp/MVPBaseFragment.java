/*
 * Fragments subclass it with their view interface and presenter; the presenter and the EventBus
 * registration live with the fragment's view rather than the fragment, starting in onCreateView
 * and ending in onDestroyView, so they run again each time the view is rebuilt.
 */
package com.xx.yy.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.xx.yy.YYApplication;
import com.xx.yy.mul.AppComponent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

/**
 * Base page: inflates and binds its view (onCreate), injects and attaches the presenter, fills
 * itself (initData). A page that sets register receives EventBus events while its view lives.
 */
public abstract class MVPBaseFragment<V extends BaseView, T extends BasePresenterImpl<V>> extends Fragment implements BaseView {
    @Inject
    public T mPresenter;
    protected boolean register;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = onCreate(inflater, container);
        initInject(YYApplication.getsInstance().getAppComponent());
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        // register must be set before onCreateView, e.g. in the constructor or onCreate(Bundle);
        // the isRegistered check keeps a rebuilt view from registering the same fragment twice.
        if (register && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This checks isRegistered alone, not register, so a fragment registered on EventBus by
        // other code is unregistered here too.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected abstract View onCreate(LayoutInflater inflater, ViewGroup container);

    protected abstract void initInject(AppComponent appComponent);

    protected abstract void initData();
}
