/*
 * Screen that shows the user's practice history as two swipeable tabs. onCreate sets the layout
 * and binds the views with Butter Knife. initInject builds the Dagger activity component to fill
 * mPresenter, which initData needs. initData sets the back icon and the title text, then hands the
 * tab strip and pager to the presenter, which fills them. Tapping the back row closes the
 * activity.
 */
package com.xx.yy.m.toex.histex;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.xx.yy.R;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;
import com.xx.view.NoScrollViewPager;

public class HistExActivity extends MVPBaseActivity<HistExContract.View, HistExPresenter> implements HistExContract.View {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.viewpagertab)
    SmartTabLayout viewpagertab;
    @BindView(R.id.containerBody)
    NoScrollViewPager containerBody;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.back_text)
    TextView backText;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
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

    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_my_hist);
        ButterKnife.bind(this);
    }

    /**
     * Launches the screen with no extras, so the screen takes no arguments from its caller.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, HistExActivity.class);
        context.startActivity(intent);
    }

    /**
     * No extra cleanup is needed when the screen is destroyed.
     */
    @Override
    protected void onMDestroy() {

    }

    @Override
    protected void initInject(AppComponent appComponent) {
        // initData relies on mPresenter having been set by this injection.
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initData() {
        back.setImageResource(R.mipmap.icon_fanhui);
        title.setText("做题记录");
        // The presenter builds the tab pages and links the tab strip to the pager.
        mPresenter.init(viewpagertab, containerBody);
    }

    @OnClick(R.id.back_ll)
    public void onClick(View view) {
        // Only back_ll is bound to this handler, so any click here just finishes the activity.
        finish();
    }
}
