/*
 * Pairs the view and presenter interfaces of this screen; ExFragment implements View and drives
 * the Presenter through init, flash and onClickTo.
 */
package com.xx.yy.m.main.ex;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class ExContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<ExContract.View> {

        void http();


        void flash();

        void init(SmartRefreshLayout refreshLayout);

        void onClickTo(int position);

    }

}
