/*
 * Declares the view and presenter sides of the question list screen. The presenter is set up with
 * the refresh layout and list, and http reloads the first page.
 */
package com.xx.yy.m.main.me.myask;

import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class MyaskContract {

  interface View extends BaseView {

  }

  interface Presenter extends BasePresenter<View> {

    void init(SmartRefreshLayout flashLayout, ListView lv);

    void http();
  }
}
