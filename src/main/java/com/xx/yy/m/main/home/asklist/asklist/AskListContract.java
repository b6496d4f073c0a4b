/*
 * Contract for one exam page. The view needs nothing beyond BaseView; the presenter binds a
 * refresh layout and a list to an exam id and can reload the first page.
 */
package com.xx.yy.m.main.home.asklist.asklist;

import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class AskListContract {


    interface View extends BaseView {


    }

    interface Presenter extends BasePresenter<AskListContract.View> {
        void init(SmartRefreshLayout flashLayout, ListView lv, int examId);

        void http();
    }
}
