/*
 * Runs the two-tab collection screen. startActivity puts an exam id in the launching intent.
 * onCreate inflates the layout and binds its views. initInject has the injection component fill
 * mPresenter. initData sets the back icon and title, then passes the tab strip, the pager and the
 * id to the presenter, which builds the pages. initData therefore needs the bound views and the
 * injected presenter before it runs.
 */
package com.xx.yy.m.toex.col;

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

/**
 * 我的收藏
 */

public class ColActivity extends MVPBaseActivity<ColContract.View, ColPresenter> implements ColContract.View {


    @BindView(R.id.title_top)
    View titleTop;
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

    /**
     * Extra key written by startActivity and read in initData; ColPresenter also stores the id
     * under the same literal "exmId" in the fragments' bundle.
     */
    private static final String EXMID = "exmId";

    /**
     * An intent built elsewhere without this extra makes getStringExtra return null in initData,
     * and that null is handed on to the presenter unchanged.
     */
    public static void startActivity(Context context, String exmId) {
        Intent intent = new Intent(context, ColActivity.class);
        intent.putExtra(EXMID, exmId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_my_col);
        // Binding must come after setContentView, because the views are looked up in the layout
        // just inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initData() {
        back.setImageResource(R.mipmap.icon_fanhui);
        title.setText("我的收藏");
        String exmId = getIntent().getStringExtra(EXMID);
        // Both mPresenter and the bound views must already be set, or this call fails on null.
        mPresenter.init(viewpagertab, containerBody, exmId);
    }


    @Override
    protected void onMDestroy() {

    }

    /**
     * Only the back row is wired to a click; its handler just closes the screen.
     */
    @OnClick(R.id.back_ll)
    public void onClick(View view) {
        finish();
    }
}
