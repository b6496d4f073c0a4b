/*
 * Pairs the list screen's view and presenter interfaces. The view adds nothing to BaseView. The
 * presenter sets up a refresh layout and list, and reloads the first page.
 */
package com.xx.yy.m.main.home.zxlist;

import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class ZxlistContract {
    interface View  extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        void init(SmartRefreshLayout flashLayout, ListView lv);

        void http();
    }
}
