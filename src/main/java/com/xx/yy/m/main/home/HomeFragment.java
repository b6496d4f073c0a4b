/*
 * Hosts the home screen as an MVP fragment. It inflates frag_home, binds its widgets, and in
 * initData hands them to the injected HomePresenter, which toggles the Wd, Zx and Mk sections
 * through the show callbacks. Clicks on three views open other activities. A FlashEvent posted on
 * the event bus with position 4 makes the presenter run toCex.
 */
package com.xx.yy.m.main.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.view.CommGridView;
import com.xx.view.CommListView;
import com.xx.view.ImageViewCriCle;
import com.xx.yy.FlashEvent;
import com.xx.yy.R;
import com.xx.yy.m.main.ex.fzmk.FzmkActivity;
import com.xx.yy.m.main.home.asklist.AskListActivity;
import com.xx.yy.m.main.home.zxlist.ZxlistActivity;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerFragmentComponent;
import com.xx.yy.mvp.MVPBaseFragment;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends MVPBaseFragment<HomeContract.View, HomePresenter> implements HomeContract.View {
    @BindView(R.id.title_top)
    View titleTop;
    @BindView(R.id.viewpagertab)
    SlidingScaleTabLayout viewpagertab;
    @BindView(R.id.home_baner)
    Banner homeBaner;
    @BindView(R.id.home_gv)
    CommGridView homeGv;
    @BindView(R.id.zx_rl)
    RelativeLayout zxRl;
    @BindView(R.id.flash_layout)
    SmartRefreshLayout flashLayout;
    @BindView(R.id.wd_to_all)
    LinearLayout wdToAll;
    @BindView(R.id.image_1)
    ImageViewCriCle image1;
    @BindView(R.id.tv_wd_1)
    TextView tvWd1;
    @BindView(R.id.wd_detail_1)
    RelativeLayout wdDetail1;
    @BindView(R.id.image_2)
    ImageViewCriCle image2;
    @BindView(R.id.tv_wd_2)
    TextView tvWd2;
    @BindView(R.id.wd_detail_2)
    RelativeLayout wdDetail2;
    @BindView(R.id.inc_mk)
    View inc_mk;
    @BindView(R.id.inc_wd)
    View inc_wd;
    @BindView(R.id.inc_zx)
    View inc_zx;
    @BindView(R.id.zx_to_all)
    LinearLayout zxToAll;
    @BindView(R.id.zx_lv)
    CommListView zxLv;
    @BindView(R.id.mk_tv1)
    TextView mkTv1;
    @BindView(R.id.mk_rl1)
    RelativeLayout mkRl1;
    @BindView(R.id.mk_rl2)
    RelativeLayout mkRl2;
    @BindView(R.id.mk_tv2)
    TextView mkTv2;

    @Override
    protected View onCreate(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflating without a parent means the layout params on the root element of frag_home are
        // ignored.
        View mainView = inflater.inflate(R.layout.frag_home, null);
        // Binding must happen here, before initData, because every field annotated with BindView
        // is null until then.
        ButterKnife.bind(this, mainView);
        register = true;
        return mainView;
    }

    /**
     * HomeFragment_ViewBinding wires the three ids to this method through debounced listeners. Any
     * other id falls through the switch and does nothing.
     */
    @OnClick({R.id.wd_to_all, R.id.zx_to_all, R.id.zx_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wd_to_all:
                AskListActivity.startActivity(getContext());
                break;
            case R.id.zx_rl:
                // Opens FzmkActivity with a fixed title string as its second argument.
                FzmkActivity.startActivity(getContext(), "在线模考");
                break;
            case R.id.zx_to_all:
                ZxlistActivity.startActivity(getContext());
                break;
        }
    }

    /**
     * Runs on the main thread whichever thread posted the event. Only events whose position equals
     * 4 reach the presenter; all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlashEvent event) {
        if (event.getEventPosition() == 4) {
            mPresenter.toCex();
        }
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        // Building the component from the app component and injecting this fragment fills
        // mPresenter. This must run before initData or the event handler uses it.
        DaggerFragmentComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        // Both binding and injection must be done before this point, since every argument is a
        // bound view and each call goes through mPresenter.
        mPresenter.init(flashLayout, viewpagertab, homeGv, homeBaner);
        mPresenter.initWd(tvWd1, tvWd2);
        mPresenter.initZx(zxLv);
        mPresenter.initMk(mkTv1, mkTv2, mkRl1, mkRl2);
    }

    @Override
    public void showWd(boolean visible) {
        if (visible) {
            inc_wd.setVisibility(View.VISIBLE);
        } else {
            inc_wd.setVisibility(View.GONE);
        }
    }

    @Override
    public void showZx(boolean visible) {
        if (visible) {
            inc_zx.setVisibility(View.VISIBLE);
        } else {
            inc_zx.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMk(boolean visible, boolean visible1) {
        // For showMk(true, false), mkRl1 and inc_mk become visible and mkRl2 is hidden. A false
        // first flag hides the whole inc_mk block but leaves mkRl1's own visibility as it was.
        if (visible) {
            mkRl1.setVisibility(View.VISIBLE);
            inc_mk.setVisibility(View.VISIBLE);
        } else {
            inc_mk.setVisibility(View.GONE);
        }
        if (visible1) {
            mkRl2.setVisibility(View.VISIBLE);
        } else {
            mkRl2.setVisibility(View.GONE);
        }
        if (!visible && !visible1) {
            inc_mk.setVisibility(View.GONE);
        }
    }
}
