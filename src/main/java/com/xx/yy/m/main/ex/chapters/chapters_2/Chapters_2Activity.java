/*
 * Activity for the chapters_2 screen, built on the MVP base with Chapters_2Presenter. Only
 * initInject does any work: it builds the activity component from the app component and injects
 * this instance, which sets mPresenter. The other hooks are empty.
 */
package com.xx.yy.m.main.ex.chapters.chapters_2;

import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;

public class Chapters_2Activity extends MVPBaseActivity<Chapters_2Contract.View, Chapters_2Presenter> implements Chapters_2Contract.View {

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initData() {



    }

    @Override
    protected void onCreate() {

    }

    @Override
    protected void onMDestroy() {

    }
}
