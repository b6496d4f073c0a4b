/*
 * Loads the chapter tree for the chosen subject, shows it in a ListView through a tree adapter,
 * and checks saved progress before a tapped leaf opens the answer screen. init sets up the refresh
 * listener, stores the subject list, builds the adapter over the shared datas list and fetches
 * subject 0. http(position) marks that subject selected, requests its chapters and refills datas
 * in place before handing it to the adapter. toSelect opens a subject popup whose choice updates
 * position and fetches again, and onRefresh fetches the current position again. init must run
 * before http, toSelect or onRefresh, because they use adapter and exKmParams, which only init
 * sets.
 */
package com.xx.yy.m.main.ex.chapters.chapters_1;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xx.yy.FlashEvent;
import com.xx.yy.R;
import com.xx.yy.adpter.SmartTreeAdapter;
import com.xx.adapter.SmartViewHolder;
import com.xx.yy.db.DbHelp;
import com.xx.yy.http.Api;
import com.xx.yy.http.DObserver;
import com.xx.yy.http.Resp;
import com.xx.yy.http.UserLoginInfo;
import com.xx.yy.m.main.ex.bean.ExKmParam;
import com.xx.yy.m.main.ex.chapters.chapters_1.bean.Chapter1Param;
import com.xx.yy.m.main.ex.select.ExSelectView;
import com.xx.yy.m.toex.answer.AnswerActivity;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.treelist.Node;
import com.xx.yy.treelist.OnTreeNodeClickListener;
import com.xx.yy.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Chapters_1Presenter extends BasePresenterImpl<Chapters_1Contract.View> implements Chapters_1Contract.Presenter, OnRefreshListener {



    /**
     * The injected client that both the chapter request and the progress check go through.
     */
    private Api api;

    @Inject
    public Chapters_1Presenter(Api api) {
        this.api = api;
    }

    private SmartTreeAdapter<Chapter1Param.DataBean> adapter;

    /**
     * Built the first time toSelect runs and reused afterwards, so later taps show or hide the
     * same popup.
     */
    private BasePopupView basePopupView;
    private List<ExKmParam> exKmParams;
    /**
     * Index into exKmParams of the current subject; it starts at 0, changes when a popup item is
     * picked, and is reused on refresh.
     */
    private int position = 0;
    @Override
    public void init(SmartRefreshLayout refreshLayout,ListView listView, List<ExKmParam> exKmParams) {
        refreshLayout.setOnRefreshListener(this);
        this.exKmParams = exKmParams;
        (adapter = new SmartTreeAdapter<Chapter1Param.DataBean>(listView,mView.getContext(), datas, 0, R.drawable.iconfont_up, R.drawable.iconfont_right,R.layout.item_down_course) {
            @Override
            public void convert(SmartViewHolder holder, Chapter1Param.DataBean data, int grade) {
                TextView textView = holder.getView(R.id.tv_title);
                holder.setText(R.id.tv_title,data.getName());
                holder.getView(R.id.vid_select).setVisibility(View.GONE);
                // An icon of -1 hides the image and shows the vid_img view in the lighter grey
                // text; any other value is shown as an image resource with darker text.
                if(data.getIcon()==-1){

                    holder.getView(R.id.iv_img).setVisibility(View.GONE);
                    holder.getView(R.id.vid_img).setVisibility(View.VISIBLE);
                    textView.setTextColor(Color.parseColor("#999999"));
                }else {
                    holder.setImageResource(R.id.iv_img,data.getIcon());
                    holder.getView(R.id.vid_img).setVisibility(View.GONE);
                    holder.getView(R.id.iv_img).setVisibility(View.VISIBLE);
                    textView.setTextColor(Color.parseColor("#666666"));
                }
            }
        }).setOnTreeNodeClickListener(new OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                // Only leaf nodes open answers. Each datas entry whose id equals the node id is
                // passed to toAnswer, so two entries with the same id would start two checks.
                if(node.isLeaf()){
                    for(Chapter1Param.DataBean data:datas){
                        if(data.getId().equals(node.getId())){
                           toAnswer(data);
                        }
                    }
                }
            }
        });
        listView.setAdapter(adapter);
        // The first load always uses position 0, because the field starts there.
        http(position);
    }



    /**
     * Shows a loading popup, then needs a stored login record. Without one it posts a FlashEvent
     * with position 0 and returns. With one it sends primarKey as sectionId and the agency id as
     * stuId to the progress check.
     */
    private void toAnswer(Chapter1Param.DataBean data){
        BasePopupView base = new XPopup.Builder(mView.getContext())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asLoading().show();
        UserLoginInfo info = DbHelp.getIntance().getLogin();
        if(info==null){
            base.dismiss();
            FlashEvent flashEvent = new FlashEvent();
            flashEvent.setEventPosition(0);
            EventBus.getDefault().post(flashEvent);
            return;
        }
        int SECTION_ID = data.getPrimarKey();
        String STU_ID = info.getAgencyId();
        String TITLE_NAME = data.getName();
        int TEMP_TYPE =  0; // 0:新开始  2继续或重新主要看是否有进度
        Map<String,Object> params = new HashMap<>();
        params.put("sectionId",SECTION_ID);
        params.put("stuId",STU_ID);
        addSubscrebe(api.zjJudgeProgress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp<Integer>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        base.dismiss();
                        // The loading popup is dismissed on failure as well as on success, so it
                        // never stays on screen after the call ends.
                        ToastUtil.error(msg);
                    }

                    @Override
                    public void onSuccess(Resp<Integer> intResp) {
                        base.dismiss();
                        // A result of 0 means no progress, so the screen opens with type 0. Any
                        // other value asks the user: confirm continues with type 2 and cancel
                        // starts over with type 0.
                        if(intResp.getData()==0){
                            AnswerActivity.startActivity(mView.getContext(), SECTION_ID, TEMP_TYPE, TITLE_NAME);
                        }else {
                            new SweetAlertDialog(mView.getContext(), SweetAlertDialog.NORMAL_TYPE)
                                    .setTitleText("提示")
                                    .setContentText("检测到该章节已有进度")
                                    .setConfirmText("继续做题")
                                    .setCancelText("重新做题")
                                    .setConfirmClickListener(sweetAlertDialog -> {
                                        sweetAlertDialog.dismissWithAnimation();
                                        AnswerActivity.startActivity(mView.getContext(), SECTION_ID, 2, TITLE_NAME);
                                    }).setCancelClickListener(sweetAlertDialog -> {
                                        sweetAlertDialog.dismissWithAnimation();
                                        AnswerActivity.startActivity(mView.getContext(), SECTION_ID, 0, TITLE_NAME);
                                    }).show();
                        }
                    }
                })
        );
    }

    private List<Chapter1Param.DataBean> datas = new ArrayList<>();

    @Override
    public void http(int position) {
        Map<String,Object> parmas = new HashMap<>();
        // An index past the end returns before any request, so the list stays as it was. For
        // example, with 3 subjects, position 3 does nothing.
        if(exKmParams.size()<=position) return;
        ExKmParam exKmParam = exKmParams.get(position);
        // Only the chosen subject is marked; flags set by earlier calls are not cleared here.
        exKmParam.setSelect(true);
        parmas.put("examPid",exKmParam.getExamId());
        addSubscrebe(api.moduleExam(parmas)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Chapter1Param>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
              // Errors only show a toast, and the current list is kept.
              ToastUtil.error(e.getMessage());
            }

            @Override
            public void onNext(Chapter1Param chapter1Param) {
                List<Chapter1Param.DataBean> datas = chapter1Param.getData();
                // The list is cleared and refilled instead of reassigned, because the click
                // listener reads this field to match tapped nodes and the adapter was built over
                // the same list.
                Chapters_1Presenter.this.datas.clear();
                Chapters_1Presenter.this.datas.addAll(datas);
                adapter.addDataAll(Chapters_1Presenter.this.datas,0);
            }
        }));
    }


    @Override
    public void toSelect(View view) {
        if(basePopupView==null){
            basePopupView = new XPopup.Builder(mView.getContext())
                    .atView(view)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(false)
                    .asCustom(new ExSelectView(mView.getContext(), exKmParams, new ExSelectView.ExCallBack() {
                        @Override
                        public void onSelect(ExKmParam p, int s) {
                            // The index the popup reports becomes the new position, so a later
                            // refresh reloads this subject.
                            position  = s;
                            http(position);
                        }
                    }));
        }
        if(basePopupView.isShow()){
            basePopupView.dismiss();
        }else {
            basePopupView.show();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        http(position);
        // finishRefresh is called straight after the request starts, so the indicator closes after
        // the 200 ms delay whether or not the response has arrived.
        refreshLayout.finishRefresh(200);
    }
}
