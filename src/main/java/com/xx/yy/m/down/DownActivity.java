/*
 * Hosts a two-page screen with a tab strip and a pager, and hands page setup and the selection
 * toggle to the injected presenter. The base class drives the order of calls: onCreate sets the
 * layout and binds the views, initInject supplies the presenter, and initData styles the header
 * before passing the tab strip and pager to the presenter. The presenter must already be present
 * when initData runs. A tap on the right header area flips a local open flag and forwards it to
 * the presenter.
 */
package com.xx.yy.m.down;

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

import com.xx.view.TabPageIndicator;
import com.xx.yy.R;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;
import com.xx.view.NoScrollViewPager;

public class DownActivity extends MVPBaseActivity<DownContract.View,DownPresenter> implements DownContract.View {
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
    @BindView(R.id.down_pager)
    NoScrollViewPager downPager;
    @BindView(R.id.title_top)
    View titleTop;

    /**
     * Launches this screen with an intent that carries no extras.
     */
    public static  void  startActivity(Context context){
        Intent i=new Intent(context, DownActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_down);
        // Binding must come after setContentView, because the bound views are looked up in the
        // layout just set.
        ButterKnife.bind(this);

    }

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }
    /**
     * Tracks whether selection mode is on. It starts off and changes only on taps of the right
     * header area, whichever page is showing.
     */
    private boolean isOpen=false;
    @OnClick({R.id.back_ll, R.id.right_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.right_rl:
                // The flag is flipped before the call, so the first tap sends true, the second
                // sends false, and so on.
                isOpen=!isOpen;
                mPresenter.onSelect(isOpen);
                break;
        }
    }
    @Override
    protected void onMDestroy() {

    }

    @Override
    protected void initData() {
        rightIm.setVisibility(View.VISIBLE);
        rightIm.setImageResource(R.mipmap.icon_shanchu);
        back.setImageResource(R.mipmap.icon_fanhui);
        title.setText("下载记录");
        // Passes the bound tab strip and pager so the presenter can build the pages and keep them
        // for later toggling.
        mPresenter.init(viewpagertab,downPager);
    }
}
