/*
 * Shows the detail page of one news item whose id arrives as an Intent extra. startActivity stores
 * the id under the NEWID key, onCreate inflates the layout, binds the views and prepares the
 * RichText cache, and initData reads the id back and hands the three content TextViews to the
 * injected presenter, which fills them once the request returns. onMDestroy releases RichText
 * state, and the back row closes the screen.
 */
package com.xx.yy.m.main.home.zxlist.zxdetail;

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

import com.xx.yy.R;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;
import com.zzhoujay.richtext.RichText;

public class ZxDetailActivity extends MVPBaseActivity<ZxDetailContract.View, ZxDetailPresenter> implements ZxDetailContract.View {

    /**
     * Callers should open the screen through this helper so the id is stored under the same key
     * initData reads; a null id is passed on unchanged.
     */
    public static void startActivity(Context context, String newId) {
        Intent intent = new Intent(context, ZxDetailActivity.class);
        intent.putExtra(NEWID, newId);
        context.startActivity(intent);
    }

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
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.time)
    TextView time;

    /**
     * ButterKnife.bind must come after setContentView, since it looks the views up in the inflated
     * layout.
     */
    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_zx_detail);
        ButterKnife.bind(this);
        RichText.initCacheDir(this);
    }

    @Override
    protected void onMDestroy() {
        // Clears RichText work tied to this activity before the library-wide recycle call.
        RichText.clear(ZxDetailActivity.this);
        RichText.recycle();
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }

    /**
     * Key shared by startActivity and initData; both must use it for the id to reach the
     * presenter.
     */
    private static final String NEWID = "newId";

    @Override
    protected void initData() {
        back.setImageResource(R.mipmap.icon_fanhui);
        title.setText("考试资讯");
        // If the screen was opened without the extra, newId is null and is still sent to the
        // presenter.
        String newId = getIntent().getStringExtra(NEWID);
        // mPresenter comes from the injection requested in initInject; the presenter fills the
        // title, body and time views itself when its request succeeds.
        mPresenter.init(mTitle, tv, time, newId);
    }


    @OnClick({R.id.back_ll})
    public void onClick(View view) {
        // Only back_ll is wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
        }
    }
}
