/*
 * Screen for composing and submitting a question. It binds the ac_to_ask layout, gets its
 * presenter injected, and hands the refresh layout, grid and both text inputs to the presenter in
 * initData. onClick routes clicks on the selectors, the image area and the submit button to
 * presenter methods. Image picking runs here through the Album library, and the result is shown
 * and passed on as a File. The presenter calls back through setKmTv, setBjTv, changeKm and
 * toFinish to update the two selector labels or close the screen.
 */
package com.xx.yy.m.ask.toask;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.view.CmEditText;
import com.xx.view.CommGridView;
import com.xx.yy.R;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.ImageSingleWrapper;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.util.ArrayList;

public class ToAskActivity extends MVPBaseActivity<ToAskContract.View, ToAskPresenter> implements ToAskContract.View {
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
    @BindView(R.id.to_select_km)
    TextView toSelectKm;
    @BindView(R.id.to_select_bj)
    TextView toSelectBj;
    @BindView(R.id.ed_wt)
    CmEditText edWt;
    @BindView(R.id.ed_ms)
    EditText edMs;
    @BindView(R.id.to_add_ask)
    TextView toAddAsk;
    @BindView(R.id.flash_layout)
    SmartRefreshLayout flashLayout;
    @BindView(R.id.title_top)
    View titleTop;
    @BindView(R.id.select_gr)
    CommGridView selectGr;
    @BindView(R.id.select_im)
    ImageView selectIm;
    @BindView(R.id.to_select_im)
    RelativeLayout toSelectIm;


    @Override
    protected void onCreate() {
        // setContentView must come first, because ButterKnife.bind looks up every @BindView id in
        // the content it installs.
        setContentView(R.layout.ac_to_ask);
        ButterKnife.bind(this);
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerActivityComponent.builder().
                appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initData() {
        back.setImageResource(R.mipmap.icon_fanhui);
        title.setText("我要提问");
        // Passes the bound views themselves to the presenter; they stay null until bind has run in
        // onCreate.
        mPresenter.init(flashLayout, selectGr, edWt, edMs);
    }

    @Override
    protected void onMDestroy() {

    }

    @Override
    public void setKmTv(String nanme) {
        toSelectKm.setText(nanme);
        // A chosen value is shown in this color, which differs from the placeholder color that
        // changeKm restores on toSelectBj.
        toSelectKm.setTextColor(Color.parseColor("#12BF9C"));
    }

    @Override
    public void setBjTv(String nanme) {
        toSelectBj.setText(nanme);
        toSelectBj.setTextColor(Color.parseColor("#12BF9C"));
    }

    @Override
    public void changeKm() {
        // Resets toSelectBj to its placeholder text and color, undoing what setBjTv displayed.
        toSelectBj.setTextColor(Color.parseColor("#999999"));
        toSelectBj.setText("选择班级");
    }

    @Override
    public void toFinish() {
        finish();
    }


    /**
     * Launches with a plain Intent carrying no extras, and the activity reads none.
     */
    public static void startActivity(Context mContext) {
        Intent starter = new Intent(mContext, ToAskActivity.class);
        mContext.startActivity(starter);
    }

    @OnClick({R.id.back_ll, R.id.to_select_km, R.id.to_select_bj, R.id.to_select_im, R.id.to_add_ask})
    public void onClick(View view) {
        // The ids handled here match those listed in @OnClick; any other id falls through the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.to_select_km:
                mPresenter.toSelectKm(toSelectKm);
                break;
            case R.id.to_select_bj:
                mPresenter.toSelectBj(toSelectBj);
                break;
            case R.id.to_select_im:
                // The Widget only styles the picker screen: white bars, navigation bar and
                // buttons, plus colored check selectors for items and folders.
                Widget widget = Widget.newLightBuilder(this)
                        .title("选择图片")
                        .statusBarColor(Color.WHITE) // 状态栏颜色。
                        .toolBarColor(Color.WHITE) // Toolbar 颜色。
                        .navigationBarColor(Color.WHITE) // NavigationBar 颜色。
                        .mediaItemCheckSelector(Color.BLUE, Color.GREEN) // 图片或者视频选择框的选择器。
                        .bucketItemCheckSelector(Color.RED, Color.YELLOW) // 切换文件夹时选项框的选择器。
                        .buttonStyle(
                                Widget.ButtonStyle.newLightBuilder(this) // 新浅色风格的Button颜色。
                                        .setButtonSelector(Color.WHITE, Color.WHITE) // Button的选择器。
                                        .build() // 创建新风格的配置。
                        )
                        .build();
                // Single choice, with a camera tile and three columns. A picked file goes to
                // showImageCrop, while cancelling only logs.
                Album.image(this) // Image selection.
                        .singleChoice()
                        .camera(true) // Whether the photos show camera item.
                        .columnCount(3) // Photo list the number of columns.
                        .widget(widget)
                        .onResult(this::showImageCrop)
                        .onCancel(result -> Log.e("rlChoose", "用户取消了选择"))
                        .start();
                break;
            case R.id.to_add_ask:
                mPresenter.toAdd();
                break;
        }
    }

    /**
     * Shows the first picked file in selectIm and hands it to the presenter; a null or empty
     * result changes nothing.
     */
    public void showImageCrop(ArrayList<AlbumFile> result) {
        if (result != null && result.size() > 0) {
            // Only the first entry is used, which matches the single-choice picker.
            AlbumFile albumFile = result.get(0);
            Glide.with(this)
                    .load("file://" + albumFile.getPath())
                    .into(selectIm);
            // The same path is passed to the presenter wrapped in a File.
            mPresenter.toAddFile(new File(albumFile.getPath()));
        }
    }
}
