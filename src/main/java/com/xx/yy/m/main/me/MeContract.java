/*
 * Declares the view and presenter roles for the personal page; the presenter's initView receives
 * the refresh layout, list, user name text and avatar to set up.
 */
package com.xx.yy.m.main.me;

import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.view.CommListView;
import com.xx.view.ImageViewCriCle;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class MeContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

        void initView(SmartRefreshLayout flashLayout, CommListView meLv, TextView userName, ImageViewCriCle userIcon);
    }
}
