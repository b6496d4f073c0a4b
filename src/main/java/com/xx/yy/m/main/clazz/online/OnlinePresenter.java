/*
 * Loads the course tree for the logged-in user, copies each item's status from the local download
 * records, and shows the result as a tree list. In that list, video rows can be queued for
 * download, and tapped leaves open playback together with their playable siblings. init must run
 * first: it registers the refresh and download listeners, starts the first fetch and builds the
 * adapter over datas. http and onRefresh send the same request and refill datas on the main
 * thread, and statusChange updates rows when a download record changes.
 */
package com.xx.yy.m.main.clazz.online;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xx.yy.Constant;
import com.xx.yy.FlashEvent;
import com.xx.yy.R;
import com.xx.yy.adpter.SmartTreeAdapter;
import com.xx.adapter.SmartViewHolder;
import com.xx.yy.db.DbHelp;
import com.xx.yy.down.DownClassEntity;
import com.xx.yy.down.DownClassFace;
import com.xx.yy.http.Api;
import com.xx.yy.http.DObserver;
import com.xx.yy.http.Resp;
import com.xx.yy.http.UserLoginInfo;
import com.xx.yy.m.main.clazz.online.bean.ClazzResParam;
import com.xx.yy.m.main.clazz.online.play.PlayActivity;
import com.xx.yy.m.main.clazz.online.play.PlayBean;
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

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Acts as presenter, download listener and pull-to-refresh listener at once; init registers it for
 * the last two.
 */
public class OnlinePresenter extends BasePresenterImpl<OnlineContract.View> implements OnlineContract.Presenter, DownClassFace.LoadListener, OnRefreshListener {
    /**
     * Null until init builds it. statusChange checks for null, while the fetch callbacks rely on
     * init having assigned it.
     */
    private SmartTreeAdapter<ClazzResParam> adapter;
    /**
     * The list the tree adapter draws from, also read by the leaf click handler and updated by
     * statusChange. It is refilled in place and never reassigned, so all of these see the same
     * list.
     */
    private List<ClazzResParam> datas = new ArrayList<>();
    private Api api;

    @Inject
    public OnlinePresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(ListView listView, SmartRefreshLayout flashLayout) {
        flashLayout.setEnableLoadMore(false);
        flashLayout.setOnRefreshListener(this);
        // Registers this presenter with DownClassFace so download changes can reach statusChange,
        // progress and reStart.
        DownClassFace.newInstance().setLoadListener(this);
        // http runs before adapter is assigned. Its result is posted to the main thread, which is
        // still busy running init, so onSuccess runs only after adapter is set below. With no
        // login it returns at once and the list starts empty.
        http();
        adapter = new SmartTreeAdapter<ClazzResParam>(listView, mView.getContext(), datas, 0, R.drawable.iconfont_up, R.drawable.iconfont_right, R.layout.item_down_course) {

            @Override
            public void convert(SmartViewHolder holder, ClazzResParam item, int position) {
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                holder.setText(R.id.tv_title, item.getName());
                TextView stateTv = (TextView) holder.getView(R.id.down_state_tv);
                // An icon other than -1 or the type "class" marks a row with no download controls;
                // every other row is a downloadable video row. Example: icon -1 with type "class"
                // takes this branch and shows no image. Each branch sets the visibility of all
                // four views, because ListView reuses row views and a reused row can still carry
                // the other branch's settings.
                if (item.getIcon() != -1 || "class".equals(item.getType())) {
                    stateTv.setVisibility(View.GONE);
                    holder.getView(R.id.vid_select).setVisibility(View.GONE);
                    if (item.getIcon() != -1) {
                        holder.setImageResource(R.id.iv_img, item.getIcon());
                        holder.getView(R.id.iv_img).setVisibility(View.VISIBLE);
                    } else
                        holder.getView(R.id.iv_img).setVisibility(View.GONE);
                    holder.getView(R.id.vid_img).setVisibility(View.GONE);
                    tv_title.setTextColor(Color.parseColor("#666666"));
                } else {
                    stateTv.setVisibility(View.VISIBLE);
                    holder.getView(R.id.vid_select).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_img).setVisibility(View.GONE);
                    holder.getView(R.id.vid_img).setVisibility(View.VISIBLE);
                    tv_title.setTextColor(Color.parseColor("#999999"));
                    // Both the label and the vid_img icon follow the status, which the fetch
                    // copied from local records and statusChange keeps current.
                    switch (item.getStatus()) {
                        case Constant.STATUS_NOTLOAD:
                            stateTv.setText("未下载");
                            holder.setImageResource(R.id.vid_img, R.mipmap.ic_down_notload);
                            break;
                        case Constant.STATUS_LOADED:
                            stateTv.setText("已下载");
                            holder.setImageResource(R.id.vid_img, R.mipmap.ic_down_loaded);
                            break;
                        case Constant.STATUS_LOADING:
                            stateTv.setText("下载中");
                            holder.setImageResource(R.id.vid_img, R.mipmap.ic_down_loading);
                            break;
                        case Constant.STATUS_LOADFAIL:
                            stateTv.setText("下载失败");
                            holder.setImageResource(R.id.vid_img, R.mipmap.ic_down_loaded);
                            break;
                        case Constant.STATUS_LOAD_STOP:
                            stateTv.setText("暂停中");
                            holder.setImageResource(R.id.vid_img, R.mipmap.ic_down_stop);
                            break;
                        case Constant.STATUS_LOAD_WAIT:
                            stateTv.setText("队列中");
                            holder.setImageResource(R.id.vid_img, R.mipmap.ic_down_wait);
                            break;
                    }
                    holder.getView(R.id.down_ll).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Queues this item with DownClassFace. The row is not redrawn here; it
                            // changes only once its status in datas changes and the adapter is
                            // notified.
                            DownClassFace.newInstance().addTask(item, mView.getContext());
                        }
                    });
                }
            }
        };
        // Only leaf taps act: they build a play list from the tapped node's playable siblings and
        // open playback at the tapped one.
        adapter.setOnTreeNodeClickListener(new OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                if (node.isLeaf()) {
                    List<PlayBean> list = new ArrayList<>();
                    String pid = node.getPid();
                    int selectCount = 0;
                    // This local list shadows the field, which is why the loop names
                    // OnlinePresenter.this.datas explicitly.
                    List<ClazzResParam> datas = new ArrayList<>();
                    for (ClazzResParam clazzResParam : OnlinePresenter.this.datas) {
                        String pid1 = clazzResParam.getPid();
                        // Siblings are entries whose pid equals the tapped node's pid. A null or
                        // empty pid matches nothing, so the list ends up empty and the toast below
                        // shows.
                        if (!TextUtils.isEmpty(pid1) && pid1.equals(pid)) {
                            if (clazzResParam.isLeaf() && !TextUtils.isEmpty(clazzResParam.getVideoUrl()))
                                datas.add(clazzResParam);
                        }
                    }
                    // selectCount becomes the tapped node's index among the kept siblings.
                    // Example: A and C have video URLs and B does not. Tapping C gives [A, C] with
                    // selectCount 1. Tapping B gives the same list, but selectCount stays 0, so A
                    // is selected. If two entries share the tapped id, the later one's index wins.
                    for (int i = 0; i < datas.size(); i++) {
                        ClazzResParam clazzResParam = datas.get(i);
                        if (clazzResParam.getId().equals(node.getId())) {
                            selectCount = i;
                        }
                        PlayBean playBean = new PlayBean();
                        playBean.setClassId(clazzResParam.getPrimarKey());
                        playBean.setUrl(clazzResParam.getVideoUrl());
                        playBean.setName(clazzResParam.getName());
                        list.add(playBean);
                    }
                    // No playable siblings: a toast is shown and playback does not start.
                    if(list.size()== 0){
                        ToastUtil.error("暂无视频");
                        return;
                    }
                    PlayActivity.startActivity(mView.getContext(), list, selectCount,0);
                }
            }
        });
        ;
        listView.setAdapter(adapter);
    }

    @Override
    public void http() {
        Map map = new HashMap();
        UserLoginInfo userLoginInfo = DbHelp.getIntance().getLogin();
        // No stored login: nothing is fetched, no loading popup appears, and datas keeps what it
        // had.
        if (userLoginInfo == null)
            return;
        // Back or an outside tap can dismiss this popup; onFailure and onSuccess below dismiss it
        // as well.
        BasePopupView show = new XPopup.Builder(mView.getContext())

                .dismissOnBackPressed(true) //按退出按键是否关闭弹窗
                .dismissOnTouchOutside(true)

                .asLoading()
                .show();
        // The request map carries only randUserId.
        map.put("randUserId", userLoginInfo.getRandUserId());
        // Before results reach the main thread, each returned item takes the status of any local
        // download record whose classId equals its primarKey. Example: a record with classId k1
        // and status LOADED makes the item with primarKey k1 arrive as LOADED. Items with no match
        // keep the status they came with, and with several matches the last record wins. A null
        // data list skips this step.
        api.courses(map).flatMap((Func1<Resp<List<ClazzResParam>>, Observable<Resp<List<ClazzResParam>>>>) resp -> {
            List<ClazzResParam> data = resp.getData();
            List<DownClassEntity> allVidDown = DbHelp.getIntance().getAllVidDown();
            if (data != null) {
                for (ClazzResParam classEntity : data) {
                    for (DownClassEntity downClassEntity : allVidDown) {
                        if (downClassEntity.getClassId().equals(classEntity.getPrimarKey()))
                            classEntity.setStatus(downClassEntity.getStatus());
                    }
                }
            }
            // Emits the same response once, now holding the merged list, then completes, so the
            // subscriber gets a single result.
            return Observable.create(new Observable.OnSubscribe<Resp<List<ClazzResParam>>>() {
                @Override
                public void call(Subscriber<? super Resp<List<ClazzResParam>>> subscriber) {
                    resp.setData(data);
                    subscriber.onNext(resp);
                    subscriber.onCompleted();
                }
            });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DObserver<Resp<List<ClazzResParam>>>() {
            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.error(msg);
                show.dismiss();
            }

            @Override
            public void onSuccess(Resp<List<ClazzResParam>> listResp) {
                show.dismiss();
                // Clearing before refilling means a null data list empties the tree. If http and
                // onRefresh overlap, whichever result arrives last decides what is shown.
                datas.clear();
                List<ClazzResParam> data = listResp.getData();
                if (data != null) {
                    datas.addAll(data);
                }
                adapter.addDataAll(datas, 0);
            }
        });

    }

    /**
     * Left empty: progress updates do not touch this list.
     */
    @Override
    public void progress() {

    }

    @Override
    public void reStart() {

    }

    /**
     * Every row whose non-empty primarKey equals the record's classId takes the new status, so
     * rows sharing a key all update; rows with an empty key are skipped.
     */
    @Override
    public void statusChange(DownClassEntity downClassEntity) {

        // The status is written into datas on the main thread, then the list is redrawn on the main
        // thread. The null check covers a change that arrives before the adapter exists.
        addSubscrebe(Observable.create(new Observable.OnSubscribe<DownClassEntity>() {
            @Override
            public void call(Subscriber<? super DownClassEntity> subscriber) {
                for (ClazzResParam classEntity : datas) {
                    if (!TextUtils.isEmpty(classEntity.getPrimarKey())&&classEntity.getPrimarKey().equals(downClassEntity.getClassId()))
                        classEntity.setStatus(downClassEntity.getStatus());
                }
                subscriber.onNext(downClassEntity);
                subscriber.onCompleted();;

            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DownClassEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // An exception thrown while copying the status is shown here as a toast.
                ToastUtil.error(e.getMessage());

            }

            @Override
            public void onNext(DownClassEntity downClassEntity) {
                if (adapter!=null){
                    adapter.notifyDataSetChanged();}
            }
        }));

    }

    /**
     * Sends the same request and status merge as http, but shows progress through the refresh
     * layout instead of a popup.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Map map = new HashMap();
        UserLoginInfo userLoginInfo = DbHelp.getIntance().getLogin();
        // No stored login: the refresh animation ends after 200 ms and an event with position 0 is
        // posted on the default bus. Neither OnlineFragment nor OfflineFragment acts on position
        // 0.
        if (userLoginInfo == null){
            refreshLayout.finishRefresh(200);
            FlashEvent flashEvent =new FlashEvent();
            flashEvent.setEventPosition(0);
            EventBus.getDefault().post(flashEvent);
            return;
        }

       map.put("randUserId", userLoginInfo.getRandUserId());
        api.courses(map).flatMap((Func1<Resp<List<ClazzResParam>>, Observable<Resp<List<ClazzResParam>>>>) resp -> {
            List<ClazzResParam> data = resp.getData();
            List<DownClassEntity> allVidDown = DbHelp.getIntance().getAllVidDown();
            if (data != null) {
                for (ClazzResParam classEntity : data) {
                    for (DownClassEntity downClassEntity : allVidDown) {
                        if (downClassEntity.getClassId().equals(classEntity.getPrimarKey()))
                            classEntity.setStatus(downClassEntity.getStatus());
                    }
                }
            }
            return Observable.create(new Observable.OnSubscribe<Resp<List<ClazzResParam>>>() {
                @Override
                public void call(Subscriber<? super Resp<List<ClazzResParam>>> subscriber) {
                    resp.setData(data);
                    subscriber.onNext(resp);
                    subscriber.onCompleted();
                }
            });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DObserver<Resp<List<ClazzResParam>>>() {
            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.error(msg);
                // Ends at once, unlike the 200 ms delay used when there is no login.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Resp<List<ClazzResParam>> listResp) {
                refreshLayout.finishRefresh();
                datas.clear();
                List<ClazzResParam> data = listResp.getData();
                if (data != null) {
                    datas.addAll(data);
                }
                adapter.addDataAll(datas, 0);
            }
        });
    }
}
