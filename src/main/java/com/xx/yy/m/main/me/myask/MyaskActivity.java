/*
 * Shows the current user's questions in a refreshable list. onCreate sets the layout and binds the
 * fields below, and initInject has Dagger supply mPresenter. initData then sets the title and back
 * icon and passes the refresh layout and list to the presenter, which loads and shows the data.
 * initData needs both the bound fields and the injected presenter.
 */
package com.xx.yy.m.main.me.myask;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.R;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;

public class MyaskActivity extends MVPBaseActivity<MyaskContract.View, MyaskPresenter> implements MyaskContract.View {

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
  @BindView(R.id.lv)
  ListView lv;
  @BindView(R.id.flash_layout)
  SmartRefreshLayout flashLayout;
  
  @Override
  protected void onCreate() {
    setContentView(R.layout.ac_list);
    // Must follow setContentView, because binding looks up views in the content that was just set.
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
   * Only the back area is wired to a handler, and tapping it finishes the activity.
   */
  @OnClick(R.id.back_ll)
  public void onClick(View view) {
    finish();
  }

  @Override
  protected void initData() {
    title.setText("我的问答");
    back.setImageResource(R.mipmap.icon_fanhui);
    // mPresenter comes from initInject and the views from ButterKnife.bind, so both must have run
    // before this line.
    mPresenter.init(flashLayout,lv);
  }

  @Override
  protected void onMDestroy() {

  }
}
