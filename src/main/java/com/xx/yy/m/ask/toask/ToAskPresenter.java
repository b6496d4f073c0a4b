/*
 * Drives a form for submitting a question. It fills a grid with four selectable question types,
 * opens anchored popups to pick an exam (KmSelectView) and then a class (BjSelectView), and posts
 * everything through api.topicadd. The popups report picks back through listeners into _exKmParam
 * and _bjParam, which toAdd checks along with the chosen type and the two text fields. An exam
 * must be chosen before the class popup can be built. Switching to an exam with a different id
 * clears the class pick and its cached popup, so classes reload for the new exam. init must run
 * before toAdd, since toAdd reads the fields and type list that init stores.
 */
package com.xx.yy.m.ask.toask;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xx.view.CmEditText;
import com.xx.view.CommGridView;
import com.xx.yy.R;
import com.xx.adapter.SmartAdapter;
import com.xx.adapter.SmartViewHolder;
import com.xx.yy.db.DbHelp;
import com.xx.yy.http.Api;
import com.xx.yy.http.DObserver;
import com.xx.yy.http.Resp;
import com.xx.yy.http.UserLoginInfo;
import com.xx.yy.m.ask.toask.view.BjSelectView;
import com.xx.yy.m.ask.toask.view.KmSelectView;
import com.xx.yy.m.ask.toask.view.bean.BjParam;
import com.xx.yy.m.main.ex.bean.ExKmParam;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.shouheng.compress.Compress;
import me.shouheng.compress.strategy.Strategies;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ToAskPresenter extends BasePresenterImpl<ToAskContract.View> implements ToAskContract.Presenter, OnRefreshListener {
    /**
     * Row model for the question-type grid. isSelect starts false and is changed only by the
     * grid's click handler; type is the value toAdd sends as the request's "type" entry.
     */
    public class AskTypeParam{
        private String name;
        private int type;
        private boolean isSelect;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public AskTypeParam(String name,int type){
            this.name=name;
            this.type=type;
        }
    }
    /**
     * Shared by the grid adapter and toAdd. init fills it, the click handler flips its flags, and
     * toAdd scans it for the chosen entry.
     */
    private List<AskTypeParam> askTypeParams=new ArrayList<>();
    private SmartAdapter<AskTypeParam> adapter;
    private Api api;
    private CommGridView selectGr;
    private CmEditText edWt;
    private EditText edMs;
    private BasePopupView basePopupView;
    private BasePopupView basePopupView_bj;
    private ExKmParam _exKmParam;
    private BjParam _bjParam;
    /**
     * Optional attachment set through toAddFile. When it is non-null at submit time, toAdd
     * compresses it and sends the compressed copy as "file".
     */
    private File file;
    @Inject
    public ToAskPresenter(Api api) {
        this.api = api;
    }
    @Override
    public void toAddFile(File file) {
        this.file=file;
    }

    @Override
    public void init(SmartRefreshLayout smartRefreshLayout, CommGridView selectGr, CmEditText edWt, EditText edMs) {
        // The layout is used for pull-to-refresh only: load-more is off and refresh events go to
        // this presenter's onRefresh.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
        this.selectGr=selectGr;
        this.edWt=edWt;
        this.edMs=edMs;
        // The second argument of each entry (1 to 4) is what ends up in the request's type field
        // when that entry is selected.
        AskTypeParam askTypeParam = new AskTypeParam("知识答疑",1);
        AskTypeParam askTypeParam1 = new AskTypeParam("听课问题",2);
        AskTypeParam askTypeParam2 = new AskTypeParam("听课问题",3);
        AskTypeParam askTypeParam3 = new AskTypeParam("教务相关",4);
        askTypeParams.add(askTypeParam);
        askTypeParams.add(askTypeParam1);
        askTypeParams.add(askTypeParam2);
        askTypeParams.add(askTypeParam3);
        adapter = new SmartAdapter<AskTypeParam>(mView.getContext(),askTypeParams,R.layout.item_ask_type) {
            @Override
            public void convert(SmartViewHolder holder, AskTypeParam paramT, int position) {
                holder.setText(R.id.content,paramT.getName());
                // The icon is chosen from isSelect on every bind, so a notifyDataSetChanged is
                // enough to move the check mark.
                if(paramT.isSelect()){
                    holder.setImageResource(R.id.select_im,R.mipmap.ic_dl_in_select);
                }else {
                    holder.setImageResource(R.id.select_im,R.mipmap.ic_dl_un_select);
                }
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single choice: every flag is cleared before the tapped row is set, so
                        // toAdd finds at most one selected entry. The full notify redraws all
                        // icons.
                        for(AskTypeParam typeParam:askTypeParams){
                            typeParam.setSelect(false);
                        }
                        paramT.setSelect(true);
                        if(adapter!=null){
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        selectGr.setAdapter(adapter);
    }

    @Override
    public void toSelectKm(View view) {
        // The exam popup is built once on first use and reused afterwards; each later tap on the
        // anchor toggles it between shown and dismissed.
        if(basePopupView==null){
            basePopupView = new XPopup.Builder(mView.getContext())
                    .atView(view)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(true)
                    .asCustom(new KmSelectView(mView.getContext(), api, _exKmParam, new KmSelectView.OnSelectListener() {
                        @Override
                        public void Listener(ExKmParam exKmParam) {
                            // A reset happens only when an exam was already chosen and the new id
                            // differs. For example, going from exam id 5 to 7 calls changeKm and
                            // nulls _bjParam and basePopupView_bj, because BjSelectView keeps the
                            // exam id it was built with. The first pick, or re-picking the same
                            // id, keeps the class choice.
                            if(_exKmParam!=null){
                                if(_exKmParam.getExamId()!=exKmParam.getExamId()){
                                    mView.changeKm();
                                    _bjParam=null;
                                    basePopupView_bj=null;
                                }
                            }
                            _exKmParam=exKmParam;
                            mView.setKmTv(exKmParam.getExamName());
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
    public void toSelectBj(View view) {
        if(basePopupView_bj==null){
            // Without a chosen exam the class popup is not built; a toast is shown and the method
            // returns before the toggle below.
            if(_exKmParam==null){
                ToastUtil.info("请选择科目");
                return;
            }
            // Built with the exam id current at this moment and cached. It is rebuilt only after
            // toSelectKm nulls basePopupView_bj on an exam change.
            basePopupView_bj = new XPopup.Builder(mView.getContext())
                    .atView(view)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(true)
                    .asCustom(new BjSelectView(mView.getContext(),api,_exKmParam.getExamId(), new BjSelectView.OnSelectListener() {
                        @Override
                        public void Listener(BjParam bjParam) {
                            _bjParam=bjParam;
                            mView.setBjTv(bjParam.getGradeName());
                        }
                    }));
        }
        if(basePopupView_bj.isShow()){
            basePopupView_bj.dismiss();
        }else {
            basePopupView_bj.show();
        }
    }

    @Override
    public void toAdd() {
        // Checks run in a fixed order: exam, class, question type, title, description. The first
        // one that is missing shows a toast and returns before any request is made.
        if(_exKmParam==null){
            ToastUtil.info("请选择科目");
            return;
        }
        if(_bjParam==null){
            ToastUtil.info("请选择班级");
            return;
        }
        AskTypeParam p=null;
        // Keeps the last selected entry found; the grid's click handler leaves at most one
        // selected.
        for(AskTypeParam typeParam:askTypeParams){
            if(typeParam.isSelect()){
                p=typeParam;
            }
        }
        if(p==null){
            ToastUtil.info("请选择提问类型");
            return;
        }
        String title = edWt.getText().toString();
        String content = edMs.getText().toString();
        if(TextUtils.isEmpty(title)){
            ToastUtil.info("请输入您要提的问题");
            return;
        }
        if(TextUtils.isEmpty(content)){
            ToastUtil.info("请输入您的问题描述");
            return;
        }
        // If no stored login exists, the method returns silently with no toast and no request.
        UserLoginInfo login = DbHelp.getIntance().getLogin();
        if(login==null){
            return;
        }
        Map<String,Object> map=new HashMap<>();
        map.put("content",content);
        if(file!=null){
            // get() runs the compression synchronously, at quality 60, before the request map is
            // finished. The compressed file, not the original, is what gets sent.
            File compress = Compress.with(mView.getContext(), file)
                    .setQuality(60)
                    .strategy(Strategies.compressor())
                    .get();
            map.put("file",compress);
        }
        // lessonId carries the chosen class's grade id from BjSelectView.
        map.put("lessonId",_bjParam.getGradeId());
        map.put("randUserId",login.getRandUserId());
        map.put("title",title);
        map.put("type",p.getType());
        // The request runs on the io scheduler and its callbacks on the main thread, and the
        // subscription is registered through addSubscrebe. On success the server message is shown
        // and the screen is closed via toFinish. On failure only the message is shown, and the
        // form keeps its input.
        addSubscrebe(api.topicadd(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtil.info(msg);
                    }

                    @Override
                    public void onSuccess(Resp data) {
                        ToastUtil.info(data.getMsg());
                        mView.toFinish();
                    }
                }));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void http() {

    }
}
