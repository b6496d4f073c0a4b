/*
 * Shows the notes screen with its title and back icon set. The presenter is injected, but initData
 * makes no calls to it. The ac_note layout supplies the title bar and the note_tv text view.
 */
package com.xx.yy.m.note;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.yy.R;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;

/**
 * Notes screen: a title bar and one text area.
 */
public class NoteActivity extends MVPBaseActivity<NoteContract.View, NotePresenter> implements NoteContract.View {

    @BindView(R.id.title_top)
    View titleTop;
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
    @BindView(R.id.note_tv)
    TextView noteTv;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, NoteActivity.class));
    }

    /**
     * The handler is bound to the back image (R.id.back) itself, not to a back_ll container, so
     * only taps on that image close the screen.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_note);
        // Binding must follow setContentView, or the lookups for the bound views fail.
        ButterKnife.bind(this);
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        // This sets mPresenter even though no code in this class calls it.
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        title.setText("笔记");
        back.setImageResource(R.mipmap.icon_fanhui);
    }

    @Override
    protected void onMDestroy() {

    }
}
