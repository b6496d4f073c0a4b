/*
 * A screen bound to WellcomePresenter whose lifecycle hooks are all empty: it sets no layout,
 * performs no injection and loads no data.
 */
package com.xx.yy.m.wellcome;

import com.xx.yy.mul.AppComponent;
import com.xx.yy.mvp.MVPBaseActivity;

public class WellcomeActivity extends MVPBaseActivity<WellcomeContract.View, WellcomePresenter> implements WellcomeContract.View {


    @Override
    protected void onCreate() {

    }

    @Override
    protected void initInject(AppComponent appComponent) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onMDestroy() {

    }
}
