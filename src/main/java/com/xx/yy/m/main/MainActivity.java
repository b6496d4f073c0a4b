/*
 * Hosts the main screen. onCreate inflates the layout, binds the pager and bottom bar, and
 * registers for EventBus events; onMDestroy unregisters them. initData then hands both views to
 * the presenter, which builds the tabs. Each FlashEvent carries a position: 0 opens the login
 * screen, and 3 asks the presenter to switch the bottom bar to index 2.
 */
package com.xx.yy.m.main;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xx.bottombar.BottomBarLayout;
import com.xx.yy.FlashEvent;
import com.xx.yy.R;
import com.xx.yy.m.login.LoginActivity;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends MVPBaseActivity<MainContract.View, MainPresenter> implements MainContract.View {

    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.bbl)
    BottomBarLayout bbl;

    /**
     * Starts this screen from any context with a plain explicit intent that carries no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        // Fills mPresenter from the activity component, which is built on the shared app
        // component.
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }




    @Override
    protected void initData() {
        // Must run after the views are bound, because the presenter keeps bbl for later toEx
        // calls.
        mPresenter.init(vpContent, bbl);
    }


    @Override
    protected void onMDestroy() {
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }



    /**
     * Delivered on the main thread because both branches start activities or change views.
     * Positions other than 0 and 3 are ignored. For example, the presenter posts 0 when the class
     * tab is picked with no login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlashEvent eventBean) {
        int position = eventBean.getEventPosition();
        if (position == 0) {
            LoginActivity.startActivity(this);
        }
        if (position==3){
            mPresenter.toEx();
        }

    }


    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_main);
        ButterKnife.bind(this);
        //注册EventBus
        EventBus.getDefault().register(this);

    }
}
