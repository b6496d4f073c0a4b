/*
 * Pairs the record screen's view and presenter. The view adds nothing to BaseView, and the
 * presenter receives the refresh layout and list view once to set up the list.
 */
package com.xx.yy.m.record;

import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class RecordContract {
    interface View extends BaseView{}

    interface Presenter extends BasePresenter<View>{

        void init(SmartRefreshLayout flashLayout, ListView recordLv);
    }
}
