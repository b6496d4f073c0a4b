/*
 * Pairs a presenter that drives the refresh layout, the list and the subject picker with a view
 * interface that adds nothing to BaseView.
 */
package com.xx.yy.m.main.ex.moni;

import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.m.main.ex.bean.ExKmParam;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

import java.util.List;

public class MoniContract {
    interface Presenter extends BasePresenter<View> {
        void init(SmartRefreshLayout flashLayout, ListView lv, List<ExKmParam> exKmParams);
        void toSelect(android.view.View view);
        void http(int position);
    }

    interface View extends BaseView {

    }
}
