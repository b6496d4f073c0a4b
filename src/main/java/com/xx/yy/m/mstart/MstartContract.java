/*
 * Declares the start screen's roles. The presenter sets up a banner and two containers, offers
 * system setup and a check, and the view exposes only a way to close itself.
 */
package com.xx.yy.m.mstart;

import android.widget.RelativeLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class MstartContract {

    interface View extends BaseView {

        /*关闭当前页*/
        void toFinish();
    }

    interface Presenter extends BasePresenter<MstartContract.View> {

        /*初始化引导和启动页*/
        void init(BGABanner bga, RelativeLayout start ,RelativeLayout go);

        /*初始化系统相关配置*/
        void initSys();

        /*检测*/
        void toCheck();
    }
}
