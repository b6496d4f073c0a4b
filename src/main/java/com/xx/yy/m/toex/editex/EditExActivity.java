/*
 * Screen that steps through questions shown in a RecyclerView, with a progress bar and text, and a
 * status area showing the current answer state. startActivity packs the arguments into Intent
 * extras. initData reads them back, configures the title bar and answer area, and hands the views
 * and parameters to the injected presenter, which loads and navigates the content. The presenter
 * reports back through toShow, showInfo and toFinish. Previous, next, answer card, back and the
 * top-right menu clicks are routed to the presenter or close the screen.
 */
package com.xx.yy.m.toex.editex;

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

public class EditExActivity extends MVPBaseActivity<EditExContract.View,EditExPresenter> implements EditExContract.View {

    /**
     * Intent extra keys shared by the startActivity overloads and initData. They must match on
     * both sides or the values read back as defaults.
     */
    private static final String EXMID="exmId";
    private static final String TITLE="title";
    private static final String EXMTYPE="exmType";
    private static final String ISSHOWAS="isShowAs";
    private static final String ISSHOWMYAS="isShowMyas";
    private static final String EXAMPID="examPid";
    private static final String ACTIONTYPE="actionType";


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


    /**
     * Omits ISSHOWMYAS, so initData reads its default of true and hides the answer area.
     */
    public static void startActivity(Context context, int exmId, String title, int exmType, boolean isShowAs, String examPid){
        Intent intent=new Intent(context,EditExActivity.class);
        intent.putExtra(EXMID,exmId);
        intent.putExtra(TITLE,title);
        intent.putExtra(EXMTYPE,exmType);
        intent.putExtra(ISSHOWAS,isShowAs);
        intent.putExtra(EXAMPID,examPid);
        context.startActivity(intent);
    }

    /**
     * Same as the other overload, but also sets ISSHOWMYAS, which controls whether the answer area
     * is shown.
     */
    public static void startActivity(Context context, int exmId, String title, int exmType, boolean isShowAs, boolean isShowMyas, String examPid){
        Intent intent=new Intent(context,EditExActivity.class);
        intent.putExtra(EXMID,exmId);
        intent.putExtra(TITLE,title);
        intent.putExtra(EXMTYPE,exmType);
        intent.putExtra(ISSHOWAS,isShowAs);
        intent.putExtra(ISSHOWMYAS,isShowMyas);
        intent.putExtra(EXAMPID,examPid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_edit_ex);
        ButterKnife.bind(this);


    }



    /**
     * One handler for five clickable areas, chosen by view id.
     */
    @OnClick({R.id.ans_card_ll, R.id.right_rl, R.id.back_ll, R.id.per_ll, R.id.l_next})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.per_ll:
                mPresenter.pre();
                break;
            case R.id.l_next:
                mPresenter.next();
                break;
            case R.id.ans_card_ll:
                mPresenter.showCard();
                break;
            case R.id.back_ll:
                finish();
                break;
            case R.id.right_rl:
                // Requires the title extra to be present, since contains is called on it. A title
                // containing that word sends type 2 to the presenter, and any other title sends
                // type 1.
                if (getIntent().getStringExtra(TITLE).contains("收藏")){
                    mPresenter.toSelect(rightIm, 2);
                }else{
                    mPresenter.toSelect(rightIm, 1);
                }
                break;

        }
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initData() {
        // The presenter gets the list and progress views before the request starts, so it can fill
        // them when the data arrives.
        mPresenter.init(contentRec, asProbar, proTv);
        back.setImageResource(R.mipmap.icon_fanhui);
        rightIm.setVisibility(View.VISIBLE);
        rightIm.setImageResource(R.mipmap.icon_more);
        title.setText(getIntent().getStringExtra(TITLE));
        // A missing exmId or exmType reads as 0.
        int exmId=getIntent().getIntExtra(EXMID,0);
        int exmType=getIntent().getIntExtra(EXMTYPE,0);
        String examPid=getIntent().getStringExtra(EXAMPID);
        boolean isShowAs=getIntent().getBooleanExtra(ISSHOWAS,false);
        // The default is true, so the answer area stays hidden unless a caller passes false.
        boolean isShowMyas=getIntent().getBooleanExtra(ISSHOWMYAS,true);
        if (!isShowMyas){
            ansAnsShow.setVisibility(View.VISIBLE);
        }else{
            ansAnsShow.setVisibility(View.GONE);
        }
        // Starts loading with all values read from the Intent.
        mPresenter.http(exmId,exmType,isShowAs,isShowMyas,examPid);
    }

    @Override
    public void toShow(int type) {
        switch (type){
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
    public void showInfo(boolean isShow) {
        if (isShow){
            paperRl.setVisibility(View.GONE);
            noInfoIm.setVisibility(View.VISIBLE);
        }else{
            paperRl.setVisibility(View.VISIBLE);
            noInfoIm.setVisibility(View.GONE);
        }
    }

    @Override
    public void toFinish() {
        finish();
    }

    @Override
    protected void onMDestroy() {

    }
}
