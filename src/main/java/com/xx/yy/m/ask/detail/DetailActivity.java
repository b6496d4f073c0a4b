/*
 * Screen for a single topic. startActivity puts a topic id into the launching Intent, and initData
 * reads it back and passes it to the presenter together with several text views, the refresh
 * layout and icScIm. Views come from ButterKnife binding in onCreate, and the presenter comes from
 * the Dagger component in initInject. A click on the back area closes the screen, and a click on
 * icScIm is forwarded to the presenter's toFavOrunfavQuestion.
 */
package com.xx.yy.m.ask.detail;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.R;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;

public class DetailActivity extends MVPBaseActivity<DetailContract.View, DetailPresenter> implements DetailContract.View {
    /**
     * Extra key used by both startActivity and initData; the id only arrives if the two use the
     * same key.
     */
    private static final String TOPICID = "topicId";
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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_qs)
    TextView tvQs;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_as)
    TextView tvAs;
    @BindView(R.id.flash_layout)
    SmartRefreshLayout flashLayout;
    @BindView(R.id.ic_sc_im)
    ImageView icScIm;

    /**
     * context should be an Activity, because the Intent carries no new-task flag.
     */
    public static void startActivity(Context context, String topicId){
        Intent intent = new Intent(context,DetailActivity.class);
        intent.putExtra(TOPICID,topicId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_ask_detail);
        // Binding has to follow setContentView, because before that the ids cannot be found.
        ButterKnife.bind(this);
    }

    @Override
    protected void onMDestroy() {

    }

    @OnClick({  R.id.back_ll,R.id.ic_sc_im})
    public void onClick(View view) {
        // One handler serves both bound views and picks the action by view id; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.ic_sc_im:
                mPresenter.toFavOrunfavQuestion();
                break;
        }
    }

    @Override
    protected void initInject(AppComponent mAppComponent) {
        DaggerActivityComponent.builder().appComponent(mAppComponent).build().inject(this);
    }

    @Override
    protected void initData() {
        // These header views are only set after binding; before it the fields are null.
        back.setImageResource(R.mipmap.icon_fanhui);
        title.setText("问题详情");
        // This is null if the activity was started without the extra, for example by a route other
        // than startActivity.
        String topicId = getIntent().getStringExtra(TOPICID);
        mPresenter.init(flashLayout,tvTitle,tvTime,tvQs,tvAs,topicId,icScIm);
    }
}
