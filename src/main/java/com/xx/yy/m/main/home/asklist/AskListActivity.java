/*
 * Screen that shows a tab strip above a ViewPager. onCreate inflates ac_ask_list and binds the
 * fields below, and initInject gets mPresenter from the Dagger component. initData then sets the
 * title and back icon and hands both widgets to the presenter, which fills the pager with one page
 * per exam. initData uses both the bound views and mPresenter, so it must run after onCreate and
 * initInject.
 */
package com.xx.yy.m.main.home.asklist;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.xx.yy.R;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;

/**
 * des:有问必答
 */

public class AskListActivity extends MVPBaseActivity<AskListContract.View, AskListPresenter> implements AskListContract.View {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.back_text)
    TextView backText;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_ll)
    LinearLayout titleLl;
    @BindView(R.id.title_center_rl)
    RelativeLayout titleCenterRl;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.right_im)
    ImageView rightIm;
    @BindView(R.id.right_rl)
    LinearLayout rightRl;
    @BindView(R.id.action_bar)
    RelativeLayout actionBar;
    @BindView(R.id.title_top)
    View titleTop;
    @BindView(R.id.viewpagertab)
    SlidingScaleTabLayout viewpagertab;
    @BindView(R.id.asklist_pager)
    ViewPager asklistPager;

    /**
     * Needs no extras, because the presenter reads the exam from the local database rather than
     * from the Intent.
     */
    public static void startActivity(Context packageContext) {
        Intent intent = new Intent(packageContext, AskListActivity.class);
        packageContext.startActivity(intent);
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_ask_list);
        ButterKnife.bind(this);
    }

    /**
     * Any click on the back area closes the screen; the view argument is not checked.
     */
    @OnClick(R.id.back_ll)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onMDestroy() {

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
        title.setText("有问必答");
        back.setImageResource(R.mipmap.icon_fanhui);
        // This comes last because the presenter needs both widgets already bound to fill the pager
        // and attach the tabs.
        mPresenter.init(viewpagertab,asklistPager);
    }
}
