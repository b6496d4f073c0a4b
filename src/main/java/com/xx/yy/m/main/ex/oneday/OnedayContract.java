/*
 * Pairs the empty view interface with the presenter interface that OnedayActivity calls. The
 * activity calls init once with its views and list, toSelect from the right title area, and http
 * to load the list for an index.
 */
package com.xx.yy.m.main.ex.oneday;

import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.m.main.ex.bean.ExKmParam;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

import java.util.List;

public class OnedayContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<OnedayContract.View> {
        void toSelect(android.view.View view);

        void init(SmartRefreshLayout flashLayout, ListView lv, List<ExKmParam> exKmParams);

        /**
         * position indexes the ExKmParam list handed to init.
         */
        void http(int position);
    }
}
