/*
 * Question-and-answer screen with a title bar, a search action, a tab strip and a pager whose
 * pages the injected AskPresenter builds. onCreate inflates the layout and binds the views, and
 * initInject supplies mPresenter through the Dagger activity component. initData then fills the
 * title bar and hands the tab strip and pager to the presenter, so it depends on binding and
 * injection having already run.
 */
package com.xx.yy.m.ask;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.view.TabPageIndicator;
import com.xx.yy.R;
import com.xx.yy.m.ask.serach.SerachActivity;
import com.xx.yy.m.ask.toask.ToAskActivity;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;
import com.xx.view.NoScrollViewPager;

public class AskActivity extends MVPBaseActivity<AskContract.View, AskPresenter> implements AskContract.View {

    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_ask);
        // Must come after setContentView, because the generated binding looks the views up in the
        // window's decor view.
        ButterKnife.bind(this);
    }

    /**
     * Back closes the screen, the right title area opens search, and to_ask_sh opens the ask
     * screen; any other id is ignored.
     */
    @OnClick({R.id.back_ll, R.id.right_rl, R.id.to_ask_sh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.right_rl:
                SerachActivity.startActivity(this);
                break;
            case R.id.to_ask_sh:
                ToAskActivity.startActivity(this);
                break;
        }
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
        rightIm.setVisibility(View.VISIBLE);
        rightIm.setImageResource(R.mipmap.icon_sousuo);
        back.setImageResource(R.mipmap.icon_fanhui);
        // Passes the bound tab strip and pager, so calling this before binding would hand null
        // views to the presenter.
        mPresenter.init(viewpagertab, askPager);
    }

    @Override
    protected void onMDestroy() {

    }

    /**
     * Bound fields must stay non-private so the generated AskActivity_ViewBinding in this package
     * can assign and later clear them.
     */
    @BindView(R.id.title_top)
    View titleTop;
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
    @BindView(R.id.viewpagertab)
    TabPageIndicator viewpagertab;
    @BindView(R.id.ask_pager)
    NoScrollViewPager askPager;

}
