/*
 * Hosts the timed paper screen and passes all work to TpaperPresenter. onCreate binds the views,
 * then initData reads the launch extras and hands them to the presenter's init together with the
 * views. Clicks and the back key call presenter methods. The presenter reports back through
 * noInfo, toFinish and initSeeCard. Both back paths call toSave rather than finishing, so the
 * activity closes only when toFinish runs.
 */
package com.xx.yy.m.toex.tpaper;

import android.content.Context;
import android.content.Intent;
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

import com.xx.yy.R;
import com.xx.yy.m.toex.CountDownView;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;

/**
 * Timed paper: the questions with a countdown, answer card, hand-in and, afterwards, the results.
 */
public class TpaperActivity extends MVPBaseActivity<TpaperContract.View, TpaperPresenter> implements TpaperContract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_ll)
    LinearLayout titleLl;
    @BindView(R.id.countdown_ll)
    LinearLayout countdownLl;
    @BindView(R.id.count_down_view)
    CountDownView countDownView;
    @BindView(R.id.right_im)
    ImageView rightIm;
    @BindView(R.id.right_rl)
    LinearLayout rightRl;
    @BindView(R.id.as_probar)
    ProgressBar asProbar;
    @BindView(R.id.pro_tv)
    TextView proTv;
    @BindView(R.id.content_rec)
    RecyclerView contentRec;
    @BindView(R.id.per_ll)
    LinearLayout perLl;
    @BindView(R.id.ans_card_ll)
    LinearLayout ansCardLl;
    @BindView(R.id.to_sub)
    TextView toSub;
    @BindView(R.id.l_next)
    LinearLayout lNext;
    @BindView(R.id.paper_rl)
    RelativeLayout paperRl;
    @BindView(R.id.no_info_tv)
    TextView noInfoTv;

    /**
     * Extra keys shared by the startActivity overloads and initData; the writing and reading sides
     * must use the same key.
     */
    private static final String PAPER_ID = "paperId";
    private static final String TYPE = "type";
    private static final String IS_SHOW_AS = "isShowAs";
    private static final String IS_SHOW_ALL = "isShowAll";
    private static final String INIT_SP = "initSp";

    /**
     * Card button mode: false = answer card, true = results card (after hand-in).
     */
    private boolean isSeeCard;

    /**
     * type: 0 start fresh, 2 continue saved progress, 1 the handed-in paper.
     */
    public static void startActivity(Context context, int paperId, int type, boolean isShowAs) {
        context.startActivity(intent(context, paperId, type, isShowAs));
    }

    public static void startActivity(Context context, int paperId, int type, boolean isShowAs, boolean isShowAll) {
        // putExtra returns the same Intent, so the extra is added in the chain before the activity
        // starts.
        context.startActivity(intent(context, paperId, type, isShowAs).putExtra(IS_SHOW_ALL, isShowAll));
    }

    /**
     * initSp: time left in ms, used instead of the paper's own time.
     */
    public static void startActivity(Context context, int paperId, int type, boolean isShowAs, long initSp) {
        context.startActivity(intent(context, paperId, type, isShowAs).putExtra(INIT_SP, initSp));
    }

    /**
     * Shared by all three overloads; extras an overload leaves out read back in initData as
     * defaults, with isShowAll false and initSp 0.
     */
    private static Intent intent(Context context, int paperId, int type, boolean isShowAs) {
        Intent intent = new Intent(context, TpaperActivity.class);
        intent.putExtra(PAPER_ID, paperId);
        intent.putExtra(TYPE, type);
        intent.putExtra(IS_SHOW_AS, isShowAs);
        return intent;
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate() {
        // initData relies on the fields bound here.
        setContentView(R.layout.ac_tpaper);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        title.setText("试卷");
        back.setImageResource(R.mipmap.icon_fanhui);
        rightIm.setVisibility(View.VISIBLE);
        rightIm.setImageResource(R.mipmap.icon_more);
        // A missing paperId or type reads as 0, and type 0 means starting fresh.
        int paperId = getIntent().getIntExtra(PAPER_ID, 0);
        int type = getIntent().getIntExtra(TYPE, 0);
        boolean isShowAs = getIntent().getBooleanExtra(IS_SHOW_AS, false);
        boolean isShowAll = getIntent().getBooleanExtra(IS_SHOW_ALL, false);
        long initSp = getIntent().getLongExtra(INIT_SP, 0);
        // Switches the card button to results mode before init, so the hand-in button is already
        // hidden when the paper loads.
        if (isShowAll) {
            initSeeCard();
        }
        // The presenter receives the header, countdown, list and progress views directly, not
        // through the view interface.
        mPresenter.init(initSp, titleLl, countdownLl, countDownView, contentRec, paperId, type, asProbar, proTv, isShowAs, isShowAll);
    }

    @OnClick({R.id.back, R.id.right_rl, R.id.per_ll, R.id.ans_card_ll, R.id.to_sub, R.id.l_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mPresenter.toSave();
                break;
            case R.id.right_rl:
                mPresenter.toSelect(rightIm);
                break;
            case R.id.per_ll:
                mPresenter.pre();
                break;
            case R.id.ans_card_ll:
                // isSeeCard only ever turns true, through initSeeCard, so once results mode is on,
                // this button keeps opening the results card.
                if (isSeeCard) {
                    mPresenter.showSeeCard();
                } else {
                    mPresenter.showCard();
                }
                break;
            case R.id.to_sub:
                mPresenter.toSubmit("是否确认交卷？", false);
                break;
            case R.id.l_next:
                mPresenter.next();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reacting only to the first event of a press ignores auto-repeats while the key is held.
        // Returning true stops the default back handling from finishing the activity.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            mPresenter.toSave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onMDestroy() {
        mPresenter.onDestroy();
    }

    @Override
    public void noInfo(boolean isNo) {
        // Shows either the paper or the empty message, never both.
        paperRl.setVisibility(isNo ? View.GONE : View.VISIBLE);
        noInfoTv.setVisibility(isNo ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toFinish() {
        finish();
    }

    @Override
    public void initSeeCard() {
        // Hides the hand-in button; nothing here shows it again.
        isSeeCard = true;
        toSub.setVisibility(View.GONE);
    }
}
