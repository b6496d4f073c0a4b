/*
 * The startup and guide screen. onCreate sets the ac_mstart layout and binds six views to fields.
 * initInject fills the presenter through the Dagger activity component. initData hands the banner
 * and the start and guide containers to the presenter's init. The presenter closes the screen by
 * calling toFinish.
 */
package com.xx.yy.m.mstart;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.xx.yy.R;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;

/*
 * 启动、引导页
 * */
public class MstartActivity extends MVPBaseActivity<MstartContract.View, MstartPresenter> implements MstartContract.View {


    @BindView(R.id.guide_im)
    ImageView guideIm;
    @BindView(R.id.start_rl)
    RelativeLayout startRl;
    @BindView(R.id.banner_guide_content)
    BGABanner bannerGuideContent;
    @BindView(R.id.btn_rl_enter)
    RelativeLayout btnRlEnter;
    @BindView(R.id.btn_guide_enter)
    ImageView btnGuideEnter;
    @BindView(R.id.guide_rl)
    RelativeLayout guideRl;

    @Override
    protected void onCreate() {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the window.
        setContentView(R.layout.ac_mstart);
        ButterKnife.bind(this);

    }

    @Override
    protected void onMDestroy() {

    }

    @Override
    protected void initInject(AppComponent appComponent) {
        // This sets mPresenter through MstartActivity_MembersInjector. initData dereferences it,
        // so this must have run first.
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }


    @Override
    protected void initData() {
        mPresenter.init(bannerGuideContent,startRl,guideRl);
    }

    /*关闭当前页*/
    @Override
    public void toFinish() {
        finish();
    }
}
