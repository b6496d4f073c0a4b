/*
 * Popup listing exams to choose from, with the previous choice highlighted. onCreate reads the
 * chosen class record (IsChoose equal to 1) from the local database to get an exam id. For one
 * specific id it shows a single fixed entry; otherwise it requests api.newGetExam and fills the
 * list from the response. Rows whose id matches the _exKmParam passed in start out selected.
 * Tapping a row reports it through OnSelectListener, marks it and dismisses, and taps on view_rl
 * or pop_layout also dismiss through onClick.
 */
package com.xx.yy.m.ask.toask.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.xx.yy.R;
import com.xx.adapter.SmartAdapter;
import com.xx.adapter.SmartViewHolder;
import com.xx.yy.db.ChooseClassEntityDao;
import com.xx.yy.db.DbHelp;
import com.xx.yy.http.Api;
import com.xx.yy.m.ChooseClassEntity;
import com.xx.yy.m.main.ex.bean.ExKmParam;
import com.xx.yy.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KmSelectView extends PartShadowPopupView {
    /**
     * The adapter and the network callback share this list object, so it is always cleared and
     * refilled in place.
     */
    private List<ExKmParam> exKmParams=new ArrayList<>();
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.view_rl)
    RelativeLayout viewRl;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    private SmartAdapter<ExKmParam> adapter;
    private Api api;
    private OnSelectListener onSelectListener;
    /**
     * Previous choice, compared by exam id to preselect a row. It is read only during onCreate, so
     * a reused popup keeps the selection marks it already has.
     */
    private ExKmParam _exKmParam;

    public interface OnSelectListener {
        void Listener(ExKmParam exKmParam);
    }
    public KmSelectView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_km;
    }

    public KmSelectView(Context context, Api api, ExKmParam _exKmParam, OnSelectListener onSelectListener) {
        super(context);
        this.api=api;
        this._exKmParam=_exKmParam;
        this.onSelectListener=onSelectListener;
    }

    /**
     * Both the outer area and the container dismiss the popup, so a tap outside the list closes
     * it.
     */
    @OnClick({R.id.view_rl, R.id.pop_layout})
    public void onClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        ChooseClassEntityDao eDao = DbHelp.getIntance().getDaoSession().getChooseClassEntityDao();
        Map<String,Object> map= new HashMap<>();
        // unique() expects at most one record flagged as chosen. The exam id it holds becomes the
        // examId request parameter.
        ChooseClassEntity chooseClassEntity = eDao.queryBuilder().where(ChooseClassEntityDao.Properties.IsChoose.eq(1))
                .unique();
        String examId = chooseClassEntity.getExamId();
        map.put("examId",examId);
        // For stored id "1221" no request is made: the list becomes one entry with exam id 1222,
        // marked selected when the previous choice also has id 1222. The adapter is still null
        // here, so this entry shows up through the setAdapter call further down.
        if(examId.equals("1221")){
            exKmParams.clear();
            ExKmParam exKmParam = new ExKmParam();
            exKmParam.setExamId(1222);
            exKmParam.setExamName("PMP考试");
            exKmParams.add(exKmParam);
            if(_exKmParam!=null && exKmParam.getExamId()==_exKmParam.getExamId()){
                exKmParam.setSelect(true);
            }
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }
        }else {
            // The response arrives after the adapter below has been created and attached, so the
            // notify call redraws the list.
            api.newGetExam(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<ExKmParam>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.error(e.getMessage());
                        }

                        @Override
                        public void onNext(List<ExKmParam> temp) {
                            exKmParams.clear();
                            if(temp!=null){
                                exKmParams.addAll(temp);
                            }
                            // Reapplies the previous choice by id. For example, a previous id of 7
                            // marks the row whose exam id is 7.
                            if(_exKmParam!=null){
                                for(ExKmParam exKmParam:exKmParams){
                                    if(exKmParam.getExamId()==_exKmParam.getExamId()){
                                        exKmParam.setSelect(true);
                                    }
                                }
                            }
                            if(adapter!=null){
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
        // Created after either branch has run, so in the fixed-entry case the list is already
        // filled when it is attached.
        adapter = new SmartAdapter<ExKmParam>(getContext(),exKmParams,R.layout.item_tv) {
            @Override
            public void convert(SmartViewHolder holder, ExKmParam paramT, int position) {
                holder.setText(R.id.tv,paramT.getExamName());
                TextView tv = (TextView) holder.getView(R.id.tv);
                if(paramT.isSelect()){
                    tv.setTextColor(Color.parseColor("#12BF9C"));
                }else {
                    tv.setTextColor(Color.parseColor("#999999"));
                }
                holder.getView(R.id.item_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // All tap handling sits inside this check, so without a listener a tap
                        // does nothing, not even dismiss. The listener receives the row before the
                        // selection flags are updated.
                        if(onSelectListener!=null){
                            onSelectListener.Listener(paramT);
                            for(ExKmParam exKmParam:exKmParams){
                                exKmParam.setSelect(false);
                            }
                            paramT.setSelect(true);
                            if(adapter!=null){
                                adapter.notifyDataSetChanged();
                            }
                            dismiss();
                        }
                    }
                });
            }
        };
        lv.setAdapter(adapter);

    }
}
