/*
 * Shows a web page on a screen with a title bar. Callers start it with startActivity, passing a
 * URL and an optional title as intent extras. initData reads them back and hands the page
 * container and the progress bar to the injected WebPresenter, which owns the WebView. The toolbar
 * back arrow and the hardware back key both go through the presenter's back, which steps back in
 * page history or calls toFinish, while the right-hand item closes the screen at once.
 */
package com.xx.yy.m.web;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.yy.R;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;

public class WebActivity extends MVPBaseActivity<WebContract.View, WebPresenter> implements WebContract.View {
    /**
     * Extra keys shared by both startActivity overloads and initData; a title that is left out or
     * empty falls back to the fixed default text in initData.
     */
    private static final String WEB_URL = "WEB_URL";
    private static final String TITLE = "TITLE";
    public static void startActivity(Context context,String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WEB_URL, url);
        context.startActivity(intent);
    }
    public static void startActivity(Context context,String url,String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WEB_URL, url);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.right_im)
    ImageView rightIm;
    @BindView(R.id.right_rl)
    LinearLayout rightRl;
    @BindView(R.id.ac_rl)
    RelativeLayout acRl;
    @BindView(R.id.web_pro)
    ProgressBar webPro;

    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_web);
        ButterKnife.bind(this);
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }

    /**
     * The back arrow goes through the presenter so it walks page history first, while the
     * right-hand container finishes without looking at history.
     */
    @OnClick({R.id.back, R.id.right_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mPresenter.back();
                break;
            case R.id.right_rl:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press is handled, so holding the key does not step
        // back through several pages; returning true stops the default handling from closing the
        // screen.
        int keyCode1 = event.getKeyCode();
        int repeatCount = event.getRepeatCount();
        if (keyCode1 == KeyEvent.KEYCODE_BACK && repeatCount == 0) {
            mPresenter.back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        back.setImageResource(R.mipmap.icon_fanhui);
        String stringExtra = getIntent().getStringExtra(TITLE);
        if (TextUtils.isEmpty(stringExtra)) {
            title.setText("示例课堂");
        } else {
            title.setText(stringExtra);
        }
        right.setText("关闭");
        String webUrl = getIntent().getStringExtra(WEB_URL);
        // The presenter builds the WebView inside acRl and drives webPro from load progress, so
        // both views must already be bound when this runs.
        mPresenter.init(acRl, webUrl, webPro);
    }

    @Override
    protected void onMDestroy() {
        mPresenter.onDestroy();
    }

    @Override
    public void toFinish() {
        finish();
    }
}
