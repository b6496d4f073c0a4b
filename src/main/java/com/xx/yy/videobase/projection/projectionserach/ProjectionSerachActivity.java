/*
 * Screen listing cast devices. onCreate inflates the list layout and binds the views, initInject
 * supplies the presenter, and initData sets the title and hands the refresh layout and list to the
 * presenter. initData needs both the bound views and mPresenter, so the base class has to call it
 * after the other two. The presenter drives the search and closes the screen through toFinish, and
 * teardown calls its onDestroy so the search stops.
 */
package com.xx.yy.videobase.projection.projectionserach;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.R;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;

/**
 * Cast-device list opened from the player.
 */
public class ProjectionSerachActivity extends MVPBaseActivity<ProjectionSerachContract.View, ProjectionSerachPresenter> implements ProjectionSerachContract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.flash_layout)
    SmartRefreshLayout flashLayout;

    /**
     * Plain launch with no extras; the chosen device goes back to the player through an EventBus
     * event, not an activity result.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ProjectionSerachActivity.class));
    }

    @OnClick(R.id.back_ll)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_list);
        // Binding has to follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        title.setText("选择投屏设备");
        back.setImageResource(R.mipmap.icon_fanhui);
        mPresenter.init(flashLayout, lv);
    }

    @Override
    public void toFinish() {
        finish();
    }

    @Override
    protected void onMDestroy() {
        mPresenter.onDestroy();
    }
}
