/*
 * Drives a home screen whose content depends on the exam class marked as chosen in the local
 * database: a tab strip, a shortcut grid, a banner, a two-item Q&A preview, a news list and two
 * mock-exam slots. init builds the tabs and restores the chosen class into _chooseClassEntity,
 * then initBanner, httpWd and httpZx load data for that class. Each request runs on the io
 * scheduler, delivers on the main thread, and is registered through addSubscrebe. Responses write
 * into shared lists (zxParams, mkdata) or views passed in by the init* methods, so those init
 * calls must come before the matching responses arrive. Pull-to-refresh reruns every load, and tab
 * changes persist the new choice to the database.
 */
package com.xx.yy.m.main.home;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xx.adapter.CommonViewHolder;
import com.xx.adapter.SmartAdapter;
import com.xx.adapter.SmartViewHolder;
import com.xx.view.CommGridView;
import com.xx.view.CommListView;
import com.xx.view.DensityUtil;
import com.xx.yy.FlashEvent;
import com.xx.yy.R;
import com.xx.yy.adpter.BanAdapter;
import com.xx.yy.db.ChooseClassEntityDao;
import com.xx.yy.db.DbHelp;
import com.xx.yy.http.Api;
import com.xx.yy.http.DObserver;
import com.xx.yy.http.Resp;
import com.xx.yy.http.UserLoginInfo;
import com.xx.yy.m.ChooseClassEntity;
import com.xx.yy.m.ask.AskActivity;
import com.xx.yy.m.ask.bean.SolveResParam;
import com.xx.yy.m.ask.detail.DetailActivity;
import com.xx.yy.m.main.ex.fzmk.bean.FzmkResParam;
import com.xx.yy.m.main.home.bean.BannerParam;
import com.xx.yy.m.main.home.bean.HomeGParam;
import com.xx.yy.m.main.home.bean.ZXParam;
import com.xx.yy.m.main.home.zxlist.zxdetail.ZxDetailActivity;
import com.xx.yy.m.record.RecordActivity;
import com.xx.yy.m.toex.tpaper.TpaperActivity;
import com.xx.yy.m.web.WebActivity;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.DateUtils;
import com.xx.yy.util.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the home view, and also the refresh and load-more listener for the screen's
 * SmartRefreshLayout.
 */
public class HomePresenter extends BasePresenterImpl<HomeContract.View> implements HomeContract.Presenter, OnRefreshListener, OnLoadMoreListener {
    private Api api;
    private SlidingScaleTabLayout viewpagertab;
    private Banner homeBaner;
    private CommGridView homeGv;
    /**
     * Backing list for the shortcut grid; initBanner refills it in place with a fixed set of eight
     * entries.
     */
    private List<HomeGParam> homeGParams = new ArrayList<>();
    private SmartAdapter<HomeGParam> adapter_homegv;
    /**
     * Class whose exam id and URLs drive every class-specific request; initBanner, httpZx and
     * onLoadMore read it, so it must be set before any of them run.
     */
    private ChooseClassEntity _chooseClassEntity;
    private TextView tvWd1, tvWd2;//问答
    /**
     * Page number of the news list; httpZx resets it to 1 and onLoadMore increments it before each
     * request.
     */
    private int count = 1;
    private SmartAdapter<ZXParam> adapter;
    /**
     * Shared with the news adapter created in initZx, so every change must be followed by
     * adapter.notifyDataSetChanged().
     */
    private List<ZXParam> zxParams = new ArrayList<>();
    private TextView mktv1, mktv2;//模拟考试
    /**
     * Last mock-exam papers from httpMk; the two slot click listeners read indexes 0 and 1 from it
     * at click time.
     */
    private List<FzmkResParam.DataBean> mkdata;

    /**
     * Created by the injector with the Api used for every network call below.
     */
    @Inject
    public HomePresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(SmartRefreshLayout refreshLayout, SlidingScaleTabLayout viewpagertab, CommGridView homeGv, Banner homeBaner) {
        this.viewpagertab = viewpagertab;
        // Only refresh is wired here and load-more is turned off, so onLoadMore runs only if
        // load-more is enabled on this layout again.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        this.homeBaner = homeBaner;
        homeGParams.clear();
        this.homeGv = homeGv;
        // Tab order is the loadAll order, so a tab position maps directly to an index in entities.
        final ChooseClassEntityDao chooseClassEntityDao = DbHelp.getIntance().getDaoSession().getChooseClassEntityDao();
        final List<ChooseClassEntity> entities = chooseClassEntityDao.loadAll();
        String[] mTitles = new String[entities.size()];
        for (int i = 0; i < entities.size(); i++) {
            mTitles[i] = entities.get(i).getName();
        }
        viewpagertab.setTitle(mTitles);
        // Switching tabs persists the choice and reloads all class-specific content.
        viewpagertab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (entities == null) return;
                // Every entity is cleared and written back before the new one is flagged, so at
                // most one row stays chosen; for three classes and position 1, rows 0 and 2 are
                // saved as false, then row 1 as true.
                for (ChooseClassEntity entity : entities) {
                    entity.setIsChoose(false);
                    chooseClassEntityDao.update(entity);
                }
                // An out-of-range position returns after the clear, leaving no class chosen in the
                // database.
                if (entities.size() <= position) return;
                ChooseClassEntity entity1 = entities.get(position);
                _chooseClassEntity = entity1;
                entity1.setIsChoose(true);
                chooseClassEntityDao.update(entity1);
                viewpagertab.setCurrentTab(position);
                // Loads start only after _chooseClassEntity points at the new class, since each of
                // them reads it.
                initBanner();
                httpWd();
                httpZx();
                FlashEvent event = new FlashEvent();
                event.setEventPosition(4);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onTabReselect(int position) {
                // A reselected tab is only logged and reloads nothing.
                Log.e("lxlxl", "" + position);
            }
        });
        // Restores the saved choice on startup; the loop does not break, so if several rows were
        // flagged, each one triggers loads and the last one ends up in _chooseClassEntity.
        if (entities != null) {
            for (int i = 0; i < entities.size(); i++) {
                ChooseClassEntity entity = entities.get(i);
                if (entity.getIsChoose()) {
                    viewpagertab.setCurrentTab(i);
                    _chooseClassEntity = entity;
                    initBanner();
                    httpWd();
                    httpZx();
                    FlashEvent event = new FlashEvent();
                    event.setEventPosition(4);
                    EventBus.getDefault().post(event);
                }
            }
        }
    }

    /**
     * Rebuilds the shortcut grid from the chosen class's URLs and requests that class's banner
     * images.
     */
    @Override
    public void initBanner() {
        // The list is cleared before refilling, so repeated calls from tab changes or refresh do
        // not stack duplicate entries.
        homeGParams.clear();
        HomeGParam homeGParam = new HomeGParam();
        homeGParam.setName("招生简章");
        homeGParam.setUrl(_chooseClassEntity.getEnroll_url());
        homeGParam.setRes(R.mipmap.ic_zs);
        HomeGParam homeGParam1 = new HomeGParam();
        homeGParam1.setName("报考指南");
        homeGParam1.setRes(R.mipmap.ic_bkzn);
        homeGParam1.setUrl(_chooseClassEntity.getExamGuide_url());
        HomeGParam homeGParam2 = new HomeGParam();
        homeGParam2.setName("报名时间");
        homeGParam2.setRes(R.mipmap.ic_bmtime);
        homeGParam2.setUrl(_chooseClassEntity.getExamTime_url());
        HomeGParam homeGParam3 = new HomeGParam();
        homeGParam3.setName("成绩查询");
        homeGParam3.setRes(R.mipmap.ic_cjcx);
        homeGParam3.setUrl(_chooseClassEntity.getCet_url());
        HomeGParam homeGParam4 = new HomeGParam();
        homeGParam4.setName("免费练题");
        homeGParam4.setRes(R.mipmap.ic_mflt);
        // The value "1" is a marker, not a link; the grid's click handler turns it into an event
        // instead of opening a page.
        homeGParam4.setUrl("1");
        HomeGParam homeGParam5 = new HomeGParam();
        homeGParam5.setName("有问必答");
        homeGParam5.setRes(R.mipmap.ic_wd);
        // Entries with a class and no URL open that activity; no entry in this list has both a URL
        // and a class.
        homeGParam5.setClazz(AskActivity.class);
        HomeGParam homeGParam6 = new HomeGParam();
        homeGParam6.setName("免费试听");
        homeGParam6.setRes(R.mipmap.ic_mfst);
        homeGParam6.setUrl(_chooseClassEntity.getSt_url());
        HomeGParam homeGParam7 = new HomeGParam();
        homeGParam7.setName("听课记录");
        homeGParam7.setRes(R.mipmap.ic_tkjl);
        homeGParam7.setClazz(RecordActivity.class);
        homeGParams.add(homeGParam);
        homeGParams.add(homeGParam1);
        homeGParams.add(homeGParam2);
        homeGParams.add(homeGParam3);
        homeGParams.add(homeGParam4);
        homeGParams.add(homeGParam5);
        homeGParams.add(homeGParam6);
        homeGParams.add(homeGParam7);
        // A new adapter is created on every call and replaces the grid's previous one.
        adapter_homegv = new SmartAdapter<HomeGParam>(mView.getContext(), homeGParams, R.layout.item_home_gr) {
            @Override
            public void convert(SmartViewHolder holder, HomeGParam paramT, int position) {
                holder.setImageResource(R.id.gr_im, paramT.getRes());
                holder.setText(R.id.gr_tv, paramT.getName());
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty URL skips the switch and leaves only the class check below.
                        if (!TextUtils.isEmpty(paramT.getUrl())) {
                            String url = paramT.getUrl();
                            switch (url) {
                                // Posts a FlashEvent with position 3 instead of navigating.
                                case "1":
                                    FlashEvent event = new FlashEvent();
                                    event.setEventPosition(3);
                                    EventBus.getDefault().post(event);
                                    break;
                                default:
                                    // Among entries with a real URL, only the one named "免费试听"
                                    // opens a web page; for example "招生简章" with a non-empty enroll
                                    // URL still shows the "暂未开放" toast.
                                    if (paramT.getName().equals("免费试听")) {
                                        if (TextUtils.isEmpty(paramT.getUrl())) {
                                            ToastUtil.info("暂未开放");
                                            return;
                                        } else {
                                            WebActivity.startActivity(mView.getContext(), paramT.getUrl(), paramT.getName());
                                        }
                                    } else {
                                        ToastUtil.info("暂未开放");
                                    }
                                    break;
                            }
                        }
                        // Runs after the URL handling, so an entry with both a URL and a class
                        // would take both actions.
                        if (paramT.getClazz() != null) {
                            Intent intent = new Intent(mView.getContext(), paramT.getClazz());
                            mView.getContext().startActivity(intent);
                        }
                    }
                });
            }
        };
        homeGv.setAdapter(adapter_homegv);
        Map<String, Object> paramMap = new HashMap<>();
        // The banner request is keyed only by the chosen class's exam id.
        paramMap.put("examId", _chooseClassEntity.getExamId());
        addSubscrebe(api.bannerResult(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BannerParam>() {
            @Override
            public void onCompleted() {

            }

            // Errors are ignored, so the banner keeps whatever adapter it had before.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BannerParam bannerParam) {
                List<BannerParam.DataBean> data = bannerParam.getData();
                // The banner is only configured when a view was passed to init.
                if (homeBaner != null) {
                    homeBaner.setAdapter(new BanAdapter<BannerParam.DataBean>(mView.getContext(), data, R.layout.item_home_bn) {
                        @Override
                        public void onBindView(CommonViewHolder holder, BannerParam.DataBean paramT, int position, int viewType) {
                            ImageView imageView = holder.getView(R.id.bn_im);
                            // Images load only when a context and an image URL exist; otherwise
                            // the view keeps its current content, and corners are rounded by 10 dp
                            // converted to pixels.
                            if (mView.getContext() != null && !TextUtils.isEmpty(paramT.getImgUrl())) {
                                Glide.with(mView.getContext()).load(paramT.getImgUrl()).placeholder(R.mipmap.ic_ex_top).centerCrop().apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(10)))).into(imageView);
                            }
                            imageView.setOnClickListener(v -> {
                                // Banners without a web URL show the "暂未开放" toast instead of
                                // opening a page.
                                if (!TextUtils.isEmpty(paramT.getWebUrl())) {
                                    WebActivity.startActivity(mView.getContext(), paramT.getWebUrl(), paramT.getWebTitle());
                                } else {
                                    ToastUtil.info("暂未开放");
                                }
                            });
                        }
                    }).setOrientation(0).setIndicatorSelectedColorRes(R.color.color_3473F4).setIndicatorNormalColorRes(R.color.grey).setIndicatorGravity(1).setIndicatorSpace((int) BannerUtils.dp2px(10)).setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(10))).setIndicatorWidth(15, 30).setUserInputEnabled(true).isAutoLoop(true).addOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    }).start();

                }
            }
        }));
    }

    /**
     * Reloads the classes from the database and reapplies the flagged one, like the startup path
     * in init but without posting a FlashEvent.
     */
    @Override
    public void toCex() {
        ChooseClassEntityDao chooseClassEntityDao = DbHelp.getIntance().getDaoSession().getChooseClassEntityDao();
        final List<ChooseClassEntity> entities = chooseClassEntityDao.loadAll();
        if (entities != null) {
            for (int i = 0; i < entities.size(); i++) {
                ChooseClassEntity entity = entities.get(i);
                if (entity.getIsChoose()) {
                    // As in init, there is no break, so each flagged row triggers a full reload.
                    viewpagertab.setCurrentTab(i);
                    _chooseClassEntity = entity;
                    initBanner();
                    httpWd();
                    httpZx();
                }
            }
        }
    }

    //有问必答
    @Override
    public void initWd(TextView tvWd1, TextView tvWd2) {
        this.tvWd1 = tvWd1;
        this.tvWd2 = tvWd2;
        httpWd();
    }

    @Override
    public void httpWd() {
        Map<String, Object> paramMap = new HashMap<>();
        // Asks for exactly two questions on page 1, matching the two fixed text views.
        paramMap.put("page", 1);
        paramMap.put("pagesize", 2);
        addSubscrebe(api.homeQuestions(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DObserver<Resp<List<SolveResParam>>>() {
            @Override
            public void onFailure(int code, String error) {
                mView.showWd(false);
            }

            @Override
            public void onSuccess(Resp<List<SolveResParam>> listResp) {
                List<SolveResParam> data = listResp.getData();
                if (data != null) {
                    // The section is shown only when exactly two items come back; one, three or
                    // none hide it, so the views are never filled partly.
                    if (data.size() == 2) {
                        mView.showWd(true);
                        // Each listener captures this response's list, so a click opens the
                        // question that was shown even after later reloads.
                        tvWd1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DetailActivity.startActivity(mView.getContext(), data.get(0).getId());
                            }
                        });
                        tvWd1.setText(data.get(0).getTitle());
                        tvWd2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DetailActivity.startActivity(mView.getContext(), data.get(1).getId());
                            }
                        });
                        tvWd2.setText(data.get(1).getTitle());
                    } else {
                        mView.showWd(false);
                    }
                } else {
                    mView.showWd(false);
                }
            }
        }));
    }

    /**
     * Binds the news list to the shared zxParams list, then loads page 1.
     */
    @Override
    public void initZx(CommListView lv_zx) {
        lv_zx.setAdapter(adapter = new SmartAdapter<ZXParam>(mView.getContext(), zxParams, R.layout.item_zx) {
            @Override
            public void convert(SmartViewHolder holder, ZXParam paramT, int position) {
                holder.setText(R.id.tv, paramT.getNewTitle());
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen using the item's news id.
                        ZxDetailActivity.startActivity(mView.getContext(), paramT.getNewId());
                    }
                });
            }
        });
        httpZx();
    }

    @Override
    public void httpZx() {
        // Resetting to 1 means the next onLoadMore asks for page 2.
        count = 1;
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("examId", _chooseClassEntity.getExamId());
        paramMap.put("page", count);//当前页1
        paramMap.put("pagesize", 5);//页面大小
        // A news type id of 0 is sent unchanged on both first-page and later-page requests.
        paramMap.put("newTypeId", 0);//新闻类型
        addSubscrebe(api.softsea(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DObserver<Resp<List<ZXParam>>>() {
            @Override
            public void onFailure(int code, String error) {
                mView.showZx(false);
            }

            @Override
            public void onSuccess(Resp<List<ZXParam>> listResp) {
                // The list is cleared before the new page is added, so a reload replaces the news
                // instead of adding to it; with null data it stays empty and the section is
                // hidden.
                zxParams.clear();
                List<ZXParam> data = listResp.getData();
                if (data != null) {
                    zxParams.addAll(data);
                    mView.showZx(true);
                } else {
                    mView.showZx(false);
                }
                // The adapter is null until initZx runs, so a response arriving earlier only
                // updates the list.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }));
    }

    /**
     * Wires two fixed mock-exam slots to the first two papers and hides both until httpMk answers.
     */
    @Override
    public void initMk(TextView mktv1, TextView mktv2, View mkLayout1, View mkLayout2) {
        this.mktv1 = mktv1;
        this.mktv2 = mktv2;
        mkLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size check makes the click a no-op before data arrives or when there are no
                // papers.
                if (mkdata != null && mkdata.size() > 0) {
                    FzmkResParam.DataBean bean = mkdata.get(0);
                    // A paper opens only when DateUtils.IsAl accepts its date and DateUtils.isCan
                    // returns a positive value; that value is passed on to toAnswer unchanged.
                    if (DateUtils.IsAl(bean.getPaperDate())) {
                        long can = DateUtils.isCan(bean.getPaperDate(), bean.getPaperTime());
                        if (can > 0) {
                            toAnswer(bean.getPaperId(), can);
                        } else {
                            ToastUtil.info("考试已结束");
                        }
                    } else {
                        ToastUtil.info("尚未开始考试");
                    }
                }
            }
        });
        mkLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs at least two papers, since this slot reads index 1.
                if (mkdata != null && mkdata.size() > 1) {
                    FzmkResParam.DataBean bean = mkdata.get(1);
                    if (DateUtils.IsAl(bean.getPaperDate())) {
                        long can = DateUtils.isCan(bean.getPaperDate(), bean.getPaperTime());
                        if (can > 0) {
                            toAnswer(bean.getPaperId(), can);
                        } else {
                            ToastUtil.info("考试已结束");
                        }
                    } else {
                        ToastUtil.info("尚未开始考试");
                    }
                }
            }
        });
        mView.showMk(false, false);
        httpMk();
    }

    /**
     * Checks saved progress on a paper and opens the paper screen, asking first whether to
     * continue when progress exists.
     */
    public void toAnswer(int paperId, long can) {
        BasePopupView asLoading = new XPopup.Builder(mView.getContext()).dismissOnBackPressed(true)
                .dismissOnTouchOutside(false).asLoading().show();
        UserLoginInfo userLoginLocal = DbHelp.getIntance().getLogin();
        // Without a saved login, the loading popup closes and a FlashEvent with position 0 is
        // posted instead of making the request.
        if (userLoginLocal == null) {
            asLoading.dismiss();
            FlashEvent event = new FlashEvent();
            event.setEventPosition(0);
            EventBus.getDefault().post(event);
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("paperId", paperId);
        param.put("stuId", userLoginLocal.getAgencyId());
        addSubscrebe(api.judgeProgress(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DObserver<Resp<Integer>>() {
            @Override
            public void onFailure(int code, String error) {
                asLoading.dismiss();
                ToastUtil.error(error);
            }

            @Override
            public void onSuccess(Resp<Integer> tResp) {
                asLoading.dismiss();
                // Only code 0 goes on; any other code just closes the loading popup without a
                // message.
                if (tResp != null && tResp.getCode() == 0) {
                    Integer data = tResp.getData();
                    // A value of 0 opens the paper in mode 0 directly; any other value shows the
                    // dialog, where confirm opens mode 2 and cancel opens mode 0.
                    if (data.intValue() == 0) {
                        TpaperActivity.startActivity(mView.getContext(), paperId, 0, true, can);
                    } else {
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mView.getContext(),
                                SweetAlertDialog.NORMAL_TYPE).setTitleText("提示").setContentText("检测到该章节已有进度").setConfirmText("继续做题").setCancelText("重新做题").setConfirmClickListener((sDialog) -> {
                            sDialog.dismissWithAnimation();
                            TpaperActivity.startActivity(mView.getContext(), paperId, 2, true, can);
                        }).setCancelClickListener((sDialog) -> {
                            sDialog.dismissWithAnimation();
                            TpaperActivity.startActivity(mView.getContext(), paperId, 0, true, can);
                        });
                        sweetAlertDialog.show();
                    }
                }
            }
        }));
    }

    //模拟考试
    @Override
    public void httpMk() {
        Map<String, Object> paramMap = new HashMap<>();
        UserLoginInfo login = DbHelp.getIntance().getLogin();
        if (login == null) {
            mView.showMk(false, false);
            return;
        }
        paramMap.put("stuId", login.getAgencyId());
        paramMap.put("page", 1);
        paramMap.put("pagesize", 2);
        addSubscrebe(api.practiceExamPaper(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FzmkResParam>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showMk(false, false);
            }

            @Override
            public void onNext(FzmkResParam param) {
                // mkdata is replaced on each response, so the slot listeners always use the latest
                // papers, including a null list.
                mkdata = param.getData();
                if (mkdata != null && mkdata.size() != 0) {
                    // One paper shows only the first slot; two or more show both and fill only the
                    // first two names, because the page size is 2.
                    if (mkdata.size() == 1) {
                        mView.showMk(true, false);
                        mktv1.setText(mkdata.get(0).getPaperName());
                    } else {
                        mView.showMk(true, true);
                        mktv1.setText(mkdata.get(0).getPaperName());
                        mktv2.setText(mkdata.get(1).getPaperName());
                    }
                } else {
                    mView.showMk(false, false);
                }

            }
        }));


    }

    /**
     * Reruns the four loads. finishRefresh(200) ends the spinner after a delay, without waiting
     * for the responses.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initBanner();
        httpWd();
        httpZx();
        httpMk();
        refreshLayout.finishRefresh(200);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number goes up before the request and stays up on failure, so after a failure
        // on page 2 the next attempt asks for page 3.
        count++;
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("examId", _chooseClassEntity.getExamId());
        paramMap.put("page", count);//当前页
        paramMap.put("pagesize", 5);//页面大小
        paramMap.put("newTypeId", 0);//新闻类型
        addSubscrebe(api.softsea(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DObserver<Resp<List<ZXParam>>>() {
            @Override
            public void onFailure(int code, String error) {
                ToastUtil.error(error);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(Resp<List<ZXParam>> listResp) {
                // Load-more is finished on both success and failure, so the footer never stays
                // stuck.
                refreshLayout.finishLoadMore();
                List<ZXParam> data = listResp.getData();
                if (data != null) {
                    // New items are appended with no duplicate check; null data leaves the list as
                    // it is.
                    zxParams.addAll(data);
                    mView.showZx(true);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }));
    }
}
