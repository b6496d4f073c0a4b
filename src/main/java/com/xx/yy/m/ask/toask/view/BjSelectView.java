/*
 * Popup listing the classes for one exam id. onCreate binds the views, attaches an adapter over
 * bjParams, and requests api.getNewGrade with that id; the result replaces the list contents and
 * redraws it. Tapping a row makes it the only selected entry, reports it through OnSelectListener,
 * and dismisses the popup. The exam id is fixed at construction, so a different exam needs a new
 * instance.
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

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.xx.adapter.SmartAdapter;
import com.xx.adapter.SmartViewHolder;
import com.xx.yy.R;
import com.xx.yy.http.Api;
import com.xx.yy.m.ask.toask.view.bean.BjParam;
import com.xx.yy.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BjSelectView extends PartShadowPopupView {
    /**
     * The adapter holds this same list object, so the network callback clears and refills it in
     * place rather than replacing it.
     */
    private List<BjParam> bjParams=new ArrayList<>();
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    @BindView(R.id.view_rl)
    RelativeLayout viewRl;

    private SmartAdapter adapter;
    private Api api;
    private OnSelectListener onSelectListener;
    /**
     * Sent as the examId request parameter in onCreate.
     */
    private int exmId;
    public interface OnSelectListener{
        void Listener(BjParam bjParam);
    }
    public BjSelectView(Context context) {
        super(context);
    }

    public BjSelectView(Context context, Api api, int exmId, OnSelectListener onSelectListener) {
        super(context);
        this.api=api;
        this.onSelectListener=onSelectListener;
        this.exmId=exmId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_bj;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must happen before lv is used below.
        ButterKnife.bind(this);
        Map<String,Object> map= new HashMap<>();
        map.put("examId",exmId);
        adapter = new SmartAdapter<BjParam>(getContext(),bjParams,R.layout.item_tv) {
            @Override
            public void convert(SmartViewHolder holder, BjParam paramT, int position) {
                holder.setText(R.id.tv,paramT.getGradeName());
                TextView tv = (TextView) holder.getView(R.id.tv);
                // The text color comes from isSelect on every bind, so redrawing the list moves
                // the highlight.
                if(paramT.isSelect()){
                    tv.setTextColor(Color.parseColor("#12BF9C"));
                }else {
                    tv.setTextColor(Color.parseColor("#999999"));
                }
                holder.getView(R.id.item_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Order on tap: clear all flags and mark this row, notify the listener,
                        // redraw, then dismiss.
                        for(BjParam bjParam:bjParams){
                            bjParam.setSelect(false);
                        }
                        paramT.setSelect(true);
                        if(onSelectListener!=null){
                            onSelectListener.Listener(paramT);
                        }
                        if(adapter!=null){
                            adapter.notifyDataSetChanged();
                        }
                        dismiss();
                    }
                });
            }
        };
        lv.setAdapter(adapter);
        // The list stays empty until onNext arrives on the main thread. A null result leaves it
        // empty; an error shows the exception message as a toast and leaves the list as it was.
        api.getNewGrade(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BjParam>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.error(e.getMessage());
                    }

                    @Override
                    public void onNext(List<BjParam> bjParams1) {
                        bjParams.clear();
                        if(bjParams1!=null){
                            bjParams.addAll(bjParams1);
                        }
                        if(adapter!=null){
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
