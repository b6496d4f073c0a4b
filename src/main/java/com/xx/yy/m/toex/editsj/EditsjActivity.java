/*
 * Shows an exam question screen whose question list, progress bar and answer status are driven by
 * EditsjPresenter. Callers launch it through startActivity, which packs the exam id, title, type
 * and display flags into the Intent. initData reads them back, sets up the header and hands them
 * to the presenter's http call. Clicks on back, the right menu, previous, next and the answer card
 * go through onClick to the presenter, which reports back through toShow, showInfo and toFinish.
 * onCreate must bind the views before initData or any click handler touches them.
 */
package com.xx.yy.m.toex.editsj;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.yy.R;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;

public class EditsjActivity extends MVPBaseActivity<EditsjContract.View, EditsjPresenter> implements EditsjContract.View {
    /**
     * Intent extra keys: startActivity writes them and initData reads them, so both sides must use
     * the same strings; onClick reads the literal "title", which matches TITLE.
     */
    private final static String EXMID="exmId";
    private final static String TITLE="title";
    private final static String EXMTYPE="exmType";
    private final static String ISSHOWAS="isShowAs";
    private final static String ISSHOWMYAS="isShowMyas";
    private final static String EXAMPID="examPid";
    @BindView(R.id.title_top)
    View titleTop;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.no_info_im)
    ImageView noInfoIm;
    @BindView(R.id.as_probar)
    ProgressBar asProbar;
    @BindView(R.id.pro_tv)
    TextView proTv;
    @BindView(R.id.pro_rl)
    RelativeLayout proRl;
    @BindView(R.id.content_rec)
    RecyclerView contentRec;
    @BindView(R.id.per_ll)
    LinearLayout perLl;
    @BindView(R.id.ans_card_ll)
    LinearLayout ansCardLl;
    @BindView(R.id.as_show_im)
    ImageView asShowIm;
    @BindView(R.id.as_show_tx)
    TextView asShowTx;
    @BindView(R.id.ans_ansShow)
    LinearLayout ansAnsShow;
    @BindView(R.id.l_next)
    LinearLayout lNext;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.paper_rl)
    RelativeLayout paperRl;
    @BindView(R.id.sliding_layout)
    RelativeLayout slidingLayout;
    @BindView(R.id.right_im)
    ImageView rightIm;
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
    @BindView(R.id.right_rl)
    LinearLayout rightRl;
    @BindView(R.id.action_bar)
    RelativeLayout actionBar;

    @Override
    protected void onCreate() {
        // The layout has to be set before ButterKnife.bind, because binding looks up every
        // annotated id in the window's view tree and fails on a missing required view.
        setContentView(R.layout.ac_edit_ex);
        ButterKnife.bind(this);
    }

    @Override
    protected void onMDestroy() {

    }
    /**
     * This overload leaves out ISSHOWMYAS, so initData falls back to its default of true and the
     * answer area is shown.
     */
    public static void startActivity(Context context, int exmId, String title, int exmType, boolean isShowAs,String examPid){
        Intent intent = new Intent(context, EditsjActivity.class);
        intent.putExtra(EXMID,exmId);
        intent.putExtra(TITLE, title);
        intent.putExtra(EXMTYPE, exmType);
        intent.putExtra(ISSHOWAS, isShowAs);
        intent.putExtra(EXAMPID, examPid);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, int exmId, String title, int exmType, boolean isShowAs,boolean isShowMyas,String examPid){
        Intent intent = new Intent(context, EditsjActivity.class);
        intent.putExtra(EXMID,exmId);
        intent.putExtra(TITLE, title);
        intent.putExtra(EXMTYPE, exmType);
        intent.putExtra(ISSHOWAS, isShowAs);
        intent.putExtra(ISSHOWMYAS, isShowMyas);
        intent.putExtra(EXAMPID, examPid);
        context.startActivity(intent);
    }

    @OnClick({R.id.back_ll, R.id.right_rl, R.id.ans_card_ll, R.id.per_ll, R.id.l_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.right_rl:
                // Requires the title extra to be present; a title containing "错题" selects mode 1
                // for the menu, and any other title selects mode 2.
                boolean isError = getIntent().getStringExtra("title").contains("错题");
                boolean isSc = getIntent().getStringExtra("title").contains("收藏");
                if(isError) {
                    mPresenter.toSelect(rightIm, 1);
                }else {
                    mPresenter.toSelect(rightIm,2);
                }
                break;
            case R.id.per_ll:
                // 上一下
                mPresenter.pre();
                break;
            case R.id.ans_card_ll:
                // 答题卡
                mPresenter.showCard();
                break;
            case R.id.l_next:
                // 下一下
                mPresenter.next();
                break;
        }
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initData() {
        // The presenter gets the list, progress bar and progress text before http is called, and
        // mPresenter must already have been set by initInject.
        mPresenter.init(contentRec,asProbar,proTv);
        title.setText(getIntent().getStringExtra(TITLE));
        back.setImageResource(R.mipmap.icon_fanhui);
        rightIm.setVisibility(View.VISIBLE);
        rightIm.setImageResource(R.mipmap.icon_more);
        // Missing extras fall back to 0 for the id and type, and to false for isShowAs.
        int  exmID=getIntent().getIntExtra(EXMID,0);
        int  exmType=getIntent().getIntExtra(EXMTYPE,0);
        String  del=getIntent().getStringExtra(EXAMPID);
        boolean isShowAs =getIntent().getBooleanExtra(ISSHOWAS,false);
         boolean isShowMyas=getIntent().getBooleanExtra(ISSHOWMYAS,true);
        // Visibility is decided from the passed flag before the "错题" override below, so that
        // override changes only what the presenter receives: a 错题 title launched with isShowMyas
        // false hides the area yet still sends true to http.
        if (isShowMyas) {
            ansAnsShow.setVisibility(View.VISIBLE);
        }else {
            ansAnsShow.setVisibility(View.GONE);
        }
       if (getIntent().getStringExtra(TITLE).contains("错题")) {
            isShowMyas=true;
        }
        mPresenter.http(exmID,exmType,isShowAs,isShowMyas,del);

    }

    @Override
    public void toShow(int type) {
        // Maps the presenter's status code to a label and icon: 0 is unknown, 1 is wrong and 2 is
        // correct; any other value leaves the previous label and icon in place.
        switch (type) {
            case 0:
                asShowTx.setText("未知");
                asShowIm.setImageResource(R.mipmap.ic_ex_edit_unkonow);
                break;
            case 1:
                asShowTx.setText("错误");
                asShowIm.setImageResource(R.mipmap.ic_ex_edi_error);
                break;
            case 2:
                asShowTx.setText("正确");
                asShowIm.setImageResource(R.mipmap.ic_ex_edit_sure);
                break;
        }
    }

    @Override
    public void showInfo(boolean types) {
        // true means there is nothing to show, so the paper area is hidden and the empty-state
        // image is shown; false does the reverse, so exactly one of the two is visible.
        if (types) {
            paperRl.setVisibility(View.GONE);
            noInfoIm.setVisibility(View.VISIBLE);
        } else {
            paperRl.setVisibility(View.VISIBLE);
            noInfoIm.setVisibility(View.GONE);
        }
    }

    @Override
    public void toFinish() {
        finish();
    }
}
