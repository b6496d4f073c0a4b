/*
 * Contract between the search screen and its presenter: the view can be told to close, and the
 * presenter receives the widgets it drives and handles history deletion and keyword requests.
 */
package com.xx.yy.m.ask.serach;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.view.CmEditText;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class SerachContract {
    interface View extends BaseView {

        void toFinish();

    }

    interface Presenter extends BasePresenter<View> {
        void initHist(RecyclerView recyclerView);

        /**
         * The activity passes 1 as the type.
         */
        void initData(SmartRefreshLayout refreshLayout, int type);

        void initTop(CmEditText userName, TextView toClear, RecyclerView recyclerView);

        void deleteHist();
        void http(String key);

    }

}
