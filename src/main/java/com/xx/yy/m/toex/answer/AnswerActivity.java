/*
 * Screen for answering a section's questions. It reads the title, section id and shape from the
 * launching intent, gives the question list and progress views to AnswerPresenter, and forwards
 * taps on next, previous, answer card, back and the right-hand menu to it. The presenter reports
 * back through toShow, showInfo and toFinish. Both the back arrow and the hardware back key call
 * toSave instead of finishing directly, so the screen closes only when the presenter calls
 * toFinish.
 */
package com.xx.yy.m.toex.answer;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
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

import com.lxj.xpopup.core.BasePopupView;
import com.xx.yy.R;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;

public class AnswerActivity extends MVPBaseActivity<AnswerContract.View, AnswerPresenter> implements AnswerContract.View {

    @BindView(R.id.back)
    ImageView back;//返回
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_ll)
    LinearLayout titleLl;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.right_im)
    ImageView rightIm;
    @BindView(R.id.right_rl)
    LinearLayout rightRl;
    @BindView(R.id.title_top)
    View titleTop;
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
    @BindView(R.id.sliding_layout)
    RelativeLayout slidingLayout;
    @BindView(R.id.no_info_im)
    ImageView noInfoIm;
    @BindView(R.id.paper_rl)
    RelativeLayout paperRl;

    private BasePopupView basePopupView;

    /**
     * Intent extra keys shared by the startActivity helpers and initData.
     */
    private static final String SECTION_ID = "sectionId";
    private static final String SHAPE = "shape";
    private static final String TYPE = "type";
    private static final String M_TITLE = "title";


    public static void startActivity(Context context, int sectionId, int shape, String title) {
        Intent intent = new Intent(context, AnswerActivity.class);
        intent.putExtra(SECTION_ID, sectionId);
        intent.putExtra(SHAPE, shape);
        intent.putExtra(M_TITLE, title);
        context.startActivity(intent);
    }

    /**
     * Same as the four-argument form, but also puts a type extra into the intent.
     */
    public static void startActivity(Context context, int sectionId, int shape, int type, String title) {
        Intent intent = new Intent(context, AnswerActivity.class);
        intent.putExtra(SECTION_ID, sectionId);
        intent.putExtra(SHAPE, shape);
        intent.putExtra(TYPE, type);
        intent.putExtra(M_TITLE, title);
        context.startActivity(intent);
    }


    /**
     * Builds the component and injects this activity; AnswerActivity_MembersInjector is what
     * assigns mPresenter.
     */
    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate() {
        // ButterKnife.bind must come after setContentView, since the views it looks up must
        // already exist.
        setContentView(R.layout.ac_answer);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // A missing or empty title falls back to a default heading.
        String mTitle = getIntent().getStringExtra(M_TITLE);
        if (!TextUtils.isEmpty(mTitle)) {
            title.setText(mTitle);
        } else {
            title.setText("答题");
        }
        back.setImageResource(R.mipmap.icon_fanhui);
        rightIm.setVisibility(View.VISIBLE);
        rightIm.setImageResource(R.mipmap.icon_more);

        // Absent extras default to 0 before being handed to the presenter together with the list
        // and progress views.
        int mSectionId = getIntent().getIntExtra(SECTION_ID, 0);
        int mShape = getIntent().getIntExtra(SHAPE, 0);
        mPresenter.init(contentRec, mSectionId, mShape, asProbar, proTv);

    }


    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.l_next, R.id.per_ll, R.id.ans_card_ll, R.id.back, R.id.right_rl})
    public void onClick(View view) {
        // Ids not listed here do nothing; all the work is left to the presenter.
        switch (  view.getId()) {
            case R.id.back://返回
                mPresenter.toSave();
                break;
            case R.id.l_next://下一题
                mPresenter.next();
                break;
            case R.id.ans_card_ll://答题卡
                mPresenter.showCard();//显示答题卡
                break;
            case R.id.per_ll://上一题
                mPresenter.pre();
                break;
            case R.id.right_rl:
                mPresenter.toSelect(rightIm);
                break;
        }
    }

    //点击返回按钮监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key counts. Returning true consumes it, so the
        // default back handling does not run and the presenter decides when to finish through
        // toFinish.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            mPresenter.toSave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onMDestroy() {
    }

    @Override
    public void toFinish() {
        finish();
    }

    /**
     * Layer 0 shows unknown; 1 shows wrong and also asks the presenter to record the question as
     * an error; 2 shows correct. Other values leave the indicator unchanged.
     */
    @Override
    public void toShow(int layer) {
        switch (layer) {
            case 0:
                asShowTx.setText("未知");
                asShowIm.setImageResource(R.mipmap.ic_ex_edit_unkonow);
                break;
            case 1:
                asShowTx.setText("错误");
                asShowIm.setImageResource(R.mipmap.ic_ex_edi_error);
                mPresenter.toSendError();//添加到错题
                break;
            case 2:
                asShowTx.setText("正确");
                asShowIm.setImageResource(R.mipmap.ic_ex_edit_sure);
                break;
        }
    }

    /**
     * 有无数据时切换显示
     */
    @Override
    public void showInfo(boolean ishas) {
        // Shows either the question area or the empty-state image, never both.
        if (ishas) {
            paperRl.setVisibility(View.VISIBLE);
            noInfoIm.setVisibility(View.GONE);
        } else {
            paperRl.setVisibility(View.GONE);
            noInfoIm.setVisibility(View.VISIBLE);
        }
    }

}
