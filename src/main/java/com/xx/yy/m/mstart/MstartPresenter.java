/*
 * Runs the splash screen: it asks for permissions, asks the server whether a newer build exists,
 * waits until a minimum delay has passed and the update check has settled, and then opens the main
 * screen or, on first run, shows a consent popup followed by a three-page guide. MyHandler
 * messages and three flags coordinate these steps: isInit is set by message 3, isOk is set when
 * the update check resolves, and istoMain is cleared once navigation runs. init must be called
 * first because it creates mhandler, which every later callback posts to. initSys keeps the local
 * ChooseClassEntity table holding a fixed catalog of 13 exam entries.
 */
package com.xx.yy.m.mstart;

import android.Manifest;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lxj.xpopup.XPopup;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;
import com.xx.yy.R;
import com.xx.yy.bean.CheckResult;
import com.xx.yy.db.ChooseClassEntityDao;
import com.xx.yy.db.DbHelp;
import com.xx.yy.http.Api;
import com.xx.yy.m.ChooseClassEntity;
import com.xx.yy.m.main.MainActivity;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.per.Permission;
import com.xx.yy.util.GsonUtil;
import com.xx.yy.util.ToastUtil;
import com.xx.yy.util.UpdateAppHttpUtil;
import com.xx.yy.view.UserSecretView;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MstartPresenter extends BasePresenterImpl<MstartContract.View> implements MstartContract.Presenter {


    /**
     * Created in init and used by the update callbacks, the permission listener and the handler
     * itself, so init must run before any of them fires.
     */
    private MyHandler mhandler;
    /**
     * Supplied by the injected constructor.
     */
    private Api api;
    /**
     * Becomes true once the update check has settled: the server reported nothing newer, noNewApp
     * was called, or the user cancelled the update dialog. Message 1 needs it before it will
     * navigate.
     */
    private boolean isOk = false;

    /**
     * Runs the splash screen's timing messages. It holds the activity only through a
     * WeakReference, so delayed messages do not keep the activity alive, and it drops every
     * message once the activity has been collected. The no-argument Handler constructor binds to
     * the Looper of the thread that calls init.
     */
    private class MyHandler extends Handler {
        private final WeakReference<MstartActivity> mActivity;

        public MyHandler(MstartActivity activity) {
            mActivity = new WeakReference<MstartActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // A null result means the activity is gone, so any pending message is ignored.
            MstartActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        // Navigation needs all three flags. For example, if permissions resolve at
                        // t=0 and the update check answers "No" at 300 ms, message 1 fails at 300
                        // ms and 1300 ms. Message 3 sets isInit at 2000 ms, so the check at 2300
                        // ms passes and toMain runs.
                        if (isInit && isOk && istoMain) {
                            // Both flags are cleared before toMain so that a second message 1 (for
                            // example, one posted by both parseJson and noNewApp) cannot start
                            // navigation twice.
                            isOk = false;
                            istoMain = false;
                            toMain();
                        } else {
                            // Re-posts itself after 1000 ms and keeps polling until the gate
                            // conditions hold.
                            mhandler.sendEmptyMessageDelayed(1, 1000);
                        }
                        break;
                    case 2:
                        // Shows an error toast saying that some permissions are missing and normal
                        // use will be affected.
                        ToastUtil.error("部分权限缺失，将影响正常使用");

                        break;
                    case 3:
                        // Message 3 arrives 2000 ms after the permission result, so it sets the
                        // minimum time the splash screen stays visible.
                        isInit = true;
                        break;
                    default:
                        break;
                }

            }

        }
    }

    /**
     * The Api dependency is injected here, while the view is attached later through the base
     * presenter.
     */
    @Inject
    public MstartPresenter(Api api) {
        this.api = api;
    }

    /**
     * Set only by handler message 3; it is the minimum-delay half of the navigation gate.
     */
    private boolean isInit = false;

    /**
     * Asks the update endpoint whether a build newer than version 27 exists and feeds the outcome
     * into the isOk flag. mView.getContext() must be an Activity for the cast below.
     */
    @Override
    public void toCheck() {
        Map<String, String> params = new HashMap<>();
        params.put("appType", "1");
        // The reported version 27 must match the threshold compared against in parseJson; if they
        // differ, the client either ignores a real update or offers its own version again.
        params.put("oldVersion", "27");
        UpdateAppManager app = new UpdateAppManager.Builder()
                //当前Activity
                .setActivity((Activity) mView.getContext())
                .setHttpManager(new UpdateAppHttpUtil())
                //更新地址
                .setUpdateUrl("http://www.courses.example//mobile/checkup")
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    // Cancelling the update dialog counts as a settled check, so startup continues
                    // without updating.
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateAppBean) {
                        Log.e("onUpdateNotif", "" + updateAppBean.toString());
                        isOk = true;
                        mhandler.sendEmptyMessage(1);
                    }
                })
                .setPost(false)
                .setParams(params)
                .setTopPic(R.mipmap.ic_tc_head)
                .setThemeColor(mView.getContext().getResources().getColor(R.color.color_3473F4))
                .build();
        //检测是否有新版本
        app.checkNewApp(new UpdateCallback() {

            // Converts the server JSON into the library's bean and chooses between "Yes" and "No".
            // Only a status of 1 with a version whose integer part is above 27 gives "Yes". For
            // example, "28" gives 28 and "Yes", while "27.9" truncates to 27 and gives "No". A
            // version string that is not numeric makes the BigDecimal constructor throw.
            @Override
            protected UpdateAppBean parseJson(String json) {
                UpdateAppBean updateAppBean = new UpdateAppBean();

                CheckResult result = GsonUtil.gsonToBean(json, CheckResult.class);
                String u = "";
                if (result.getS() == 1) {
                    if (new BigDecimal(result.getVersion()).intValue() > 27) {
                        u = "Yes";
                    } else {
                        // An up-to-date reply settles the check right away. noNewApp may post
                        // message 1 again, which the handler's flag reset absorbs.
                        isOk = true;
                        mhandler.sendEmptyMessage(1);
                        u = "No";
                    }
                } else {
                    // A status other than 1 does not set isOk here; only noNewApp or a dialog
                    // cancel can open the gate in that case.
                    u = "No";
                }

                // The bean always carries the server's version, URL, log and size, but the update
                // is never forced and no MD5 is given, so the downloaded file is not checked
                // against a hash.
                updateAppBean
                        //是否更新Yes,No
                        .setUpdate(u)
                        //新版本号
                        .setNewVersion(result.getVersion())
                        //下载地址
                        .setApkFileUrl(result.getUrl())
                        .setUpdateLog(result.getContent())
                        //大小
                        .setTargetSize(result.getApkSize())
                        //不强制更新
                        .setConstraint(false)
                        //设置md5
                        .setNewMd5(null);
                return updateAppBean;
            }

            // Keeps the library's default handling for an available update. The gate opens only if
            // the user later cancels the dialog.
            @Override
            protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                super.hasNewApp(updateApp, updateAppManager);
            }

            // Called when the library reports no new version; it opens the update half of the gate
            // and polls the handler at once.
            @Override
            protected void noNewApp(String error) {
                isOk = true;
                mhandler.sendEmptyMessage(1);
            }


            // No extra work before or after the check request.
            @Override
            public void onBefore() {
            }


            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Starts true and is cleared when message 1 navigates, so toMain runs at most once per
     * presenter.
     */
    private boolean istoMain = true;

    /**
     * Chooses where the splash screen leads. If the catalog table has rows, the user has been
     * through setup, so it refreshes the catalog and opens the main screen. If the table is empty,
     * this is the first run, so it shows the consent popup.
     */
    private void toMain() {
        final ChooseClassEntityDao chooseDao = DbHelp.getIntance().getDaoSession().getChooseClassEntityDao();

        List<ChooseClassEntity> list = chooseDao.loadAll();
        // A table that is not empty means the user has been through setup before.
        if (list != null && list.size() != 0) {
            // Refreshes or reseeds the catalog before the chosen row is queried.
            initSys();

            // unique() expects at most one row with IsChoose set to 1.
            ChooseClassEntity cc = chooseDao.queryBuilder().where(ChooseClassEntityDao.Properties.IsChoose.eq(1)).unique();

            if (mView != null) {
                if (cc != null) {
                    if (mView.getContext() != null)
                        MainActivity.startActivity(mView.getContext());

                    mView.toFinish();
                } else {
                    // The list is reloaded instead of reusing the earlier one, because initSys may
                    // have deleted and reinserted every row, which also clears any previous
                    // choice.
                    List<ChooseClassEntity> lishi = chooseDao.loadAll();
                    if (lishi != null && lishi.size() > 0) {
                        // With no chosen row, the first loaded row becomes the default selection
                        // and is saved before the main screen opens, so the next launch finds it
                        // through the IsChoose query.
                        ChooseClassEntity c = lishi.get(0);
                        c.setIsChoose(true);
                        chooseDao.update(c);

                        MainActivity.startActivity(mView.getContext());
                        mView.toFinish();
                    } else {
                        // If the table is empty at this point, the splash screen finishes without
                        // opening anything.
                        mView.toFinish();
                    }

                }
            }

        } else {
            // First run: the user must accept the popup before the catalog is seeded and the guide
            // is shown.
            if (mView != null && mView.getContext() != null) {
                UserSecretView popup = new UserSecretView(mView.getContext(), new UserSecretView.OnXPopupCallback() {
                    @Override
                    public void onDismiss(boolean ok) {
                        if (ok) {
                            toInit();
                        } else {
                            mView.toFinish();
                        }
                    }
                });
                // Back and outside touches are disabled, so the popup can only be closed through
                // its own controls, which report ok. The same object is passed as both the
                // callback and the content.
                new XPopup.Builder(mView.getContext())
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .setPopupCallback(popup)
                        .asCustom(popup)
                        .show();
            }
        }
    }

    /**
     * Stored by init and used by toInit to swap the splash layout for the guide layout.
     */
    private RelativeLayout startRl;
    private RelativeLayout guideRl;
    /**
     * Pager that holds the three guide pages shown on first run.
     */
    private BGABanner mContentBanner;

    /**
     * Entry point, called before anything else. It creates the handler, stores the views that
     * toInit needs later, and requests permissions. Whether permissions are granted or refused,
     * startup continues the same way: the update check starts and the minimum-delay message is
     * scheduled. mView.getContext() must be a MstartActivity, or the cast throws.
     */
    @Override
    public void init(final BGABanner b, RelativeLayout start, RelativeLayout guide) {
        mhandler = new MyHandler((MstartActivity) mView.getContext());
        this.mContentBanner = b;
        this.startRl = start;
        this.guideRl = guide;
        List<String> perAllList = new ArrayList<>();
        perAllList.add(Manifest.permission.ACCESS_WIFI_STATE);
        perAllList.add(Manifest.permission.ACCESS_NETWORK_STATE);
        perAllList.add(Manifest.permission.READ_PHONE_STATE);
        perAllList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        perAllList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Required permissions are given in "android:" op-string form, while the full list uses
        // Manifest permission names.
        List<String> perRequiredList = new ArrayList<>();
        perRequiredList.add("android:read_external_storage");
        perRequiredList.add("android:write_external_storage");

        Permission.Perm((Activity) mView.getContext(), new Permission.PermissionListener() {
            @Override
            public void ok() {
                Log.e("Permission", "ok");
                toCheck();
                // Sets isInit after 2000 ms, which is the earliest time the splash screen can
                // navigate.
                mhandler.sendEmptyMessageDelayed(3, 2000);
            }

            @Override
            public void no() {
                Log.e("Permission", "no");
                toCheck();
                mhandler.sendEmptyMessageDelayed(3, 2000);
            }
        }, perRequiredList, perAllList);
    }

    /**
     * First-run setup. It seeds the catalog on an IO thread and then, on the main thread, shows
     * the three-page guide. Leaving the guide through enter or skip selects the first catalog row
     * and opens the main screen.
     */
    private void toInit() {
        final ChooseClassEntityDao chooseDao = DbHelp.getIntance().getDaoSession().getChooseClassEntityDao();

        // The subscription goes to the base presenter's addSubscrebe along with its other
        // subscriptions.
        addSubscrebe(Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                // initSys writes to the database, so it runs on Schedulers.io(). An exception it
                // throws is delivered to onError, which shows a toast.
                initSys();
                // Emits a single item and never calls onCompleted, so onNext is the only success
                // signal.
                subscriber.onNext(1);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.error(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The splash layout is hidden and the guide layout shown before the pages
                        // are loaded.
                        startRl.setVisibility(View.GONE);
                        guideRl.setVisibility(View.VISIBLE);
                        List<View> mViewList = new ArrayList<>();
                        View one = View.inflate(mView.getContext(), R.layout.m_guide_one, null);
                        View two = View.inflate(mView.getContext(), R.layout.m_guide_two, null);
                        View three = View.inflate(mView.getContext(), R.layout.m_guide_three, null);

                        mViewList.add(one);
                        mViewList.add(two);
                        mViewList.add(three);

                        mContentBanner.setData(mViewList);
                        // The enter button and the skip area run the same delegate. It reloads the
                        // freshly seeded rows, marks the first one as chosen so that toMain's
                        // IsChoose query finds it on later launches, and opens the main screen. If
                        // no rows exist, it only finishes.
                        mContentBanner.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.btn_rl_enter, () -> {
                            List<ChooseClassEntity> lishi = chooseDao.loadAll();
                            if (lishi != null && lishi.size() > 0) {
                                ChooseClassEntity c = lishi.get(0);
                                c.setIsChoose(true);
                                chooseDao.update(c);

                                MainActivity.startActivity(mView.getContext());
                                mView.toFinish();
                            } else {
                                mView.toFinish();
                            }
                        });
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Makes sure the ChooseClassEntity table holds the fixed catalog of 13 exam entries. If
     * exactly 13 rows exist, each one is matched by name and its exam id, URLs and class id are
     * rewritten in place, which keeps the user's IsChoose flag. Any other count, including zero,
     * clears the table and inserts 13 fresh entries, which drops any previous choice.
     */
    @Override
    public void initSys() {

        ChooseClassEntityDao chooseDao = DbHelp.getIntance().getDaoSession().getChooseClassEntityDao();
        List<ChooseClassEntity> list = chooseDao.loadAll();
        // 13 is the number of entries inserted in the else branch. A table with any other row
        // count is treated as stale and rebuilt.
        if (list != null && list.size() == 13) {
            for (ChooseClassEntity c : list) {
                // Rows are matched by their stored name; a name not listed here keeps its current
                // values. A null name makes the String switch throw a NullPointerException.
                switch (c.getName()) {
                    case "一级建造师":
                        c.setName("一级建造师");
                        c.setExamId("1011");
                        c.setEnroll_url("http://app.exams.example/topic/yijian/");
                        c.setExamGuide_url("http://app.exams.example/baokaozhinan/12968.html");
                        c.setExamTime_url("http://app.exams.example/yijian/bmsjrk/");
                        c.setCet_url("http://app.exams.example/yijian/cjcx/");
                        c.setMswk_url("http://wx.exams.example/wsp/course/yj");
                        c.setClassId("1");
                        c.setSt_url("http://m.wx.courses.example/Home/Category/detail/id/%E4%B8%80%E7%BA%A7%E5%BB%BA%E9%80%A0%E5%B8%88.html");

                        break;
                    // Each case writes back the same values that the seeding branch uses for that
                    // name, so a refreshed row matches a newly inserted one.
                    case "BIM建模工程师":
                        c.setName("BIM建模工程师");
                        c.setExamId("1107");
                        c.setEnroll_url("http://app.exams.example/topic/bim/");
                        c.setExamGuide_url("http://app.exams.example/baokaozhinan/14028.html");
                        c.setExamTime_url("http://app.exams.example/BIM/bmsjrk/");
                        c.setCet_url("http://app.exams.example/BIM/cjcx/");
                        c.setMswk_url("http://wx.exams.example/wsp/course/bim");
                        c.setSt_url("http://m.wx.courses.example/Home/Category/detail/id/BIM%E5%B7%A5%E7%A8%8B%E5%B8%88.html");
                        c.setClassId("12");

                        break;
                    case "二级建造师":
                        c.setName("二级建造师");
                        c.setExamId("1012");
                        c.setEnroll_url("http://app.exams.example/topic/erjian/");
                        c.setExamGuide_url("http://app.exams.example/baokaozhinan/12973.html");
                        c.setExamTime_url("http://app.exams.example/erjian/bmsjrk/");
                        c.setCet_url("http://app.exams.example/erjian/cjcx/");
                        c.setMswk_url("http://wx.exams.example/wsp/course/ej");
                        c.setSt_url("http://m.wx.courses.example/Home/Category/detail/id/%E4%BA%8C%E7%BA%A7%E5%BB%BA%E9%80%A0%E5%B8%88.html");
                        c.setClassId("2");

                        break;
                    case "一级消防工程师":
                        c.setName("一级消防工程师");
                        c.setExamId("1080");
                        c.setEnroll_url("http://app.exams.example/topic/yijixiaofang/");
                        c.setExamGuide_url("http://app.exams.example/baokaozhinan/12903.html");
                        c.setExamTime_url("http://app.exams.example/yijixiaofang/bmsjrk/");
                        c.setCet_url("http://app.exams.example/yijixiaofang/cjcx/");

                        c.setMswk_url("http://wx.exams.example/wsp/course/xf");
                        c.setSt_url("http://m.wx.courses.example/Home/Category/detail/id/%E6%B6%88%E9%98%B2%E5%B7%A5%E7%A8%8B%E5%B8%88.html");
                        c.setClassId("3");

                        break;
                    case "二级消防工程师":
                        c.setName("二级消防工程师");
                        c.setExamId("1101");
                        c.setEnroll_url("http://app.exams.example/topic/yijixiaofang/");
                        c.setExamGuide_url("http://app.exams.example/baokaozhinan/12903.html");
                        c.setExamTime_url("http://app.exams.example/erjixiaofang/bmsjrk/");
                        c.setCet_url("http://app.exams.example/erjixiaofang/cjcx/");
                        c.setMswk_url("http://wx.exams.example/wsp/course/xf");
                        c.setSt_url("http://m.wx.courses.example/Home/Category/detail/id/%E6%B6%88%E9%98%B2%E5%B7%A5%E7%A8%8B%E5%B8%88.html");
                        c.setClassId("4");

                        break;
                    case "公路水运工程师":
                        c.setName("公路水运工程师");
                        c.setExamId("1061");
                        c.setEnroll_url("http://app.exams.example/topic/gonglushuiyun/");
                        c.setExamGuide_url("http://app.exams.example/baokaozhinan/15564.html");
                        c.setExamTime_url("http://app.exams.example/glsy/bmsjrk/");
                        c.setCet_url("http://app.exams.example/glsy/cjcx/");
                        c.setMswk_url("http://wx.exams.example/wsp/");
                        c.setSt_url("http://m.wx.courses.example/Home/Category/detail/id/%E5%85%AC%E8%B7%AF%E6%B0%B4%E8%BF%90%E6%A3%80%E6%B5%8B.html");
                        c.setClassId("11");

                        break;
                    case "安全工程师":
                        c.setName("安全工程师");
                        c.setExamId("1033");
                        c.setEnroll_url("http://app.exams.example/topic/anquan/");
                        c.setExamGuide_url("http://app.exams.example/baokaozhinan/12924.html");
                        c.setExamTime_url("http://app.exams.example/anquan/bmsjrk/");
                        c.setCet_url("http://app.exams.example/anquan/cjcx/");
                        c.setMswk_url("http://wx.exams.example/wsp/course/aq");
                        c.setSt_url("http://m.wx.courses.example/Home/Category/detail/id/%E5%AE%89%E5%85%A8%E5%B7%A5%E7%A8%8B%E5%B8%88.html");
                        c.setClassId("7");

                        break;
                    case "一级造价工程师":
                        c.setName("一级造价工程师");
                        c.setExamId("1015");
                        c.setEnroll_url("http://app.exams.example/topic/zaojia/");
                        c.setExamGuide_url("http://app.exams.example/baokaozhinan/12975.html");
                        c.setExamTime_url("http://app.exams.example/zaojia/bmsjrk/");
                        c.setCet_url("http://app.exams.example/zaojia/cjcx/");
                        c.setMswk_url("http://wx.exams.example/wsp/course/yjzj");
                        c.setSt_url("http://m.wx.courses.example/Home/Category/detail/id/%E9%80%A0%E4%BB%B7%E5%B7%A5%E7%A8%8B%E5%B8%88.html");

                        c.setClassId("13");

                        break;
                    case "二级造价工程师":
                        c.setName("二级造价工程师");
                        c.setExamId("1188");
                        c.setEnroll_url("http://app.exams.example/topic/zaojia2/");
                        c.setExamGuide_url("http://app.exams.example/baokaozhinan/29584.html");
                        c.setExamTime_url("http://app.exams.example/zaojia2/bmsjrk/");
                        c.setCet_url("http://app.exams.example/zaojia2/cjcx/");
                        c.setMswk_url("http://wx.exams.example/wsp/course/ejzj");
                        c.setSt_url("http://m.wx.courses.example/Home/Category/detail/id/%E4%BA%8C%E7%BA%A7%E9%80%A0%E4%BB%B7%E5%B8%88.html");
                        // Both levels of this track use class id 13, the same value as the
                        // first-level entry above.
                        c.setClassId("13");

                        break;
                    case "监理工程师":
                        c.setName("监理工程师");
                        c.setExamId("1013");
                        c.setEnroll_url("http://app.exams.example/topic/jianli/");
                        c.setExamGuide_url("http://app.exams.example/baokaozhinan/12986.html");
                        c.setExamTime_url("http://app.exams.example/jianli/bmsjrk/");
                        c.setCet_url("http://app.exams.example/jianli/cjcx/");
                        c.setMswk_url("http://wx.exams.example/wsp/course/jl");
                        c.setSt_url("http://m.wx.courses.example/Home/Category/detail/id/%E7%9B%91%E7%90%86%E5%B7%A5%E7%A8%8B%E5%B8%88.html");

                        c.setClassId("6");

                        break;
                    // The PMP entry sets only a name, exam id and one URL; the other fields keep
                    // whatever the row already holds.
                    case "PMP项目管理":
                        c.setName("PMP项目管理");
                        c.setExamId("1221");
                        c.setSt_url("http://m.wx.courses.example/Home/Category/detail/id/PMP%E9%A1%B9%E7%9B%AE%E7%AE%A1%E7%90%86%E5%B8%88.html");

                        break;

                    // These two entries have no enroll, guide, time, score or class-id fields,
                    // only a name, exam id and two URLs.
                    case "土建中级职称（建筑）":
                        c.setName("土建中级职称（建筑）");
                        c.setExamId("1110");
                        c.setMswk_url("http://wx.exams.example/wsp/course/zcjz");
                        c.setSt_url("http://m.wx.courses.example/Home/Category/detail/id/%E5%9C%9F%E5%BB%BA%E4%B8%AD%E7%BA%A7%E8%81%8C%E7%A7%B0%28%E5%BB%BA%E7%AD%91%29.html");
                        break;
                    case "土建中级职称（市政）":
                        c.setName("土建中级职称（市政）");
                        c.setExamId("1114");
                        c.setMswk_url("http://wx.exams.example/wsp/course/zcsz");
                        c.setSt_url("http://m.wx.courses.example/Home/Category/detail/id/%E5%9C%9F%E5%BB%BA%E4%B8%AD%E7%BA%A7%E8%81%8C%E7%A7%B0%28%E5%B8%82%E6%94%BF%29.html");
                        break;
                }


                // Every row is written back, including rows whose name matched no case.
                chooseDao.update(c);
            }
        } else {
            // A null list skips the delete but still goes on to insert the full catalog.
            if (list != null) {
                chooseDao.deleteAll();
            }
            // Builds the 13 default entries. None of them is marked as chosen, so callers pick the
            // first row afterwards.
            List<ChooseClassEntity> lishi = new ArrayList<>();

            ChooseClassEntity a1 = new ChooseClassEntity();
            a1.setName("一级建造师");
            a1.setExamId("1011");
            a1.setEnroll_url("http://app.exams.example/topic/yijian/");
            a1.setExamGuide_url("http://app.exams.example/baokaozhinan/12968.html");
            a1.setExamTime_url("http://app.exams.example/yijian/bmsjrk/");
            a1.setCet_url("http://app.exams.example/yijian/cjcx/");
            a1.setMswk_url("http://wx.exams.example/wsp/course/yj");
            a1.setSt_url("http://m.wx.courses.example/Home/Category/detail/id/%E4%B8%80%E7%BA%A7%E5%BB%BA%E9%80%A0%E5%B8%88.html");
            a1.setClassId("1");

            ChooseClassEntity a2 = new ChooseClassEntity();
            a2.setName("二级建造师");
            a2.setExamId("1012");
            a2.setEnroll_url("http://app.exams.example/topic/erjian/");
            a2.setExamGuide_url("http://app.exams.example/baokaozhinan/12973.html");
            a2.setExamTime_url("http://app.exams.example/erjian/bmsjrk/");
            a2.setCet_url("http://app.exams.example/erjian/cjcx/");
            a2.setMswk_url("http://wx.exams.example/wsp/course/ej");
            a2.setSt_url("http://m.wx.courses.example/Home/Category/detail/id/%E4%BA%8C%E7%BA%A7%E5%BB%BA%E9%80%A0%E5%B8%88.html");
            a2.setClassId("2");

            ChooseClassEntity a5 = new ChooseClassEntity();
            a5.setName("监理工程师");
            a5.setExamId("1013");
            a5.setEnroll_url("http://app.exams.example/topic/jianli/");
            a5.setExamGuide_url("http://app.exams.example/baokaozhinan/12986.html");
            a5.setExamTime_url("http://app.exams.example/jianli/bmsjrk/");
            a5.setCet_url("http://app.exams.example/jianli/cjcx/");
            a5.setMswk_url("http://wx.exams.example/wsp/course/jl");
            a5.setSt_url("http://m.wx.courses.example/Home/Category/detail/id/%E7%9B%91%E7%90%86%E5%B7%A5%E7%A8%8B%E5%B8%88.html");
            a5.setClassId("6");

            ChooseClassEntity a6 = new ChooseClassEntity();
            a6.setName("安全工程师");
            a6.setExamId("1033");
            a6.setEnroll_url("http://app.exams.example/topic/anquan/");
            a6.setExamGuide_url("http://app.exams.example/baokaozhinan/12924.html");
            a6.setExamTime_url("http://app.exams.example/anquan/bmsjrk/");
            a6.setCet_url("http://app.exams.example/anquan/cjcx/");
            a6.setMswk_url("http://wx.exams.example/wsp/course/aq");
            a6.setSt_url("http://m.wx.courses.example/Home/Category/detail/id/%E5%AE%89%E5%85%A8%E5%B7%A5%E7%A8%8B%E5%B8%88.html");
            a6.setClassId("7");

            ChooseClassEntity a7 = new ChooseClassEntity();
            a7.setName("公路水运工程师");
            a7.setExamId("1061");
            a7.setEnroll_url("http://app.exams.example/topic/gonglushuiyun/");
            a7.setExamGuide_url("http://app.exams.example/baokaozhinan/15564.html");
            a7.setExamTime_url("http://app.exams.example/glsy/bmsjrk/");
            a7.setCet_url("http://app.exams.example/glsy/cjcx/");
            a7.setMswk_url("http://wx.exams.example/wsp/");
            a7.setSt_url("http://m.wx.courses.example/Home/Category/detail/id/%E5%85%AC%E8%B7%AF%E6%B0%B4%E8%BF%90%E6%A3%80%E6%B5%8B.html");
            a7.setClassId("11");

            ChooseClassEntity a8 = new ChooseClassEntity();
            a8.setName("BIM建模工程师");
            a8.setExamId("1107");
            a8.setEnroll_url("http://app.exams.example/topic/bim/");
            a8.setExamGuide_url("http://app.exams.example/baokaozhinan/14028.html");
            a8.setExamTime_url("http://app.exams.example/BIM/bmsjrk/");
            a8.setCet_url("http://app.exams.example/BIM/cjcx/");
            a8.setMswk_url("http://wx.exams.example/wsp/course/bim");
            a8.setSt_url("http://m.wx.courses.example/Home/Category/detail/id/BIM%E5%B7%A5%E7%A8%8B%E5%B8%88.html");
            a8.setClassId("12");

            ChooseClassEntity a9 = new ChooseClassEntity();
            a9.setName("一级消防工程师");
            a9.setExamId("1080");
            a9.setEnroll_url("http://app.exams.example/topic/yijixiaofang/");
            a9.setExamGuide_url("http://app.exams.example/baokaozhinan/12903.html");
            a9.setExamTime_url("http://app.exams.example/yijixiaofang/bmsjrk/");
            a9.setCet_url("http://app.exams.example/yijixiaofang/cjcx/");
            a9.setMswk_url("http://wx.exams.example/wsp/course/xf");
            a9.setSt_url("http://m.wx.courses.example/Home/Category/detail/id/%E6%B6%88%E9%98%B2%E5%B7%A5%E7%A8%8B%E5%B8%88.html");

            a9.setClassId("3");

            ChooseClassEntity a91 = new ChooseClassEntity();
            a91.setName("二级消防工程师");
            a91.setExamId("1101");
            a91.setEnroll_url("http://app.exams.example/topic/yijixiaofang/");
            a91.setExamGuide_url("http://app.exams.example/baokaozhinan/12903.html");
            a91.setExamTime_url("http://app.exams.example/erjixiaofang/bmsjrk/");
            a91.setCet_url("http://app.exams.example/erjixiaofang/cjcx/");
            a91.setMswk_url("http://wx.exams.example/wsp/course/xf");
            a91.setSt_url("http://m.wx.courses.example/Home/Category/detail/id/%E6%B6%88%E9%98%B2%E5%B7%A5%E7%A8%8B%E5%B8%88.html");

            a91.setClassId("4");

            ChooseClassEntity a92 = new ChooseClassEntity();
            a92.setName("一级造价工程师");
            a92.setExamId("1015");
            a92.setEnroll_url("http://app.exams.example/topic/zaojia/");
            a92.setExamGuide_url("http://app.exams.example/baokaozhinan/12975.html");
            a92.setExamTime_url("http://app.exams.example/zaojia/bmsjrk/");
            a92.setCet_url("http://app.exams.example/zaojia/cjcx/");
            a92.setMswk_url("http://wx.exams.example/wsp/course/yjzj");
            a92.setSt_url("http://m.wx.courses.example/Home/Category/detail/id/%E9%80%A0%E4%BB%B7%E5%B7%A5%E7%A8%8B%E5%B8%88.html");

            a92.setClassId("13");

            ChooseClassEntity a93 = new ChooseClassEntity();
            a93.setName("二级造价工程师");
            a93.setExamId("1188");
            a93.setEnroll_url("http://app.exams.example/topic/zaojia2/");
            a93.setExamGuide_url("http://app.exams.example/baokaozhinan/29584.html");
            a93.setExamTime_url("http://app.exams.example/zaojia2/bmsjrk/");
            a93.setCet_url("http://app.exams.example/zaojia2/cjcx/");
            a93.setMswk_url("http://wx.exams.example/wsp/course/ejzj");
            a93.setSt_url("http://m.wx.courses.example/Home/Category/detail/id/%E4%BA%8C%E7%BA%A7%E9%80%A0%E4%BB%B7%E5%B8%88.html");

            a93.setClassId("13");

            ChooseClassEntity a10 = new ChooseClassEntity();
            a10.setName("土建中级职称（建筑）");
            a10.setExamId("1110");
            a10.setMswk_url("http://wx.exams.example/wsp/course/zcjz");
            a10.setSt_url("http://m.wx.courses.example/Home/Category/detail/id/%E5%9C%9F%E5%BB%BA%E4%B8%AD%E7%BA%A7%E8%81%8C%E7%A7%B0%28%E5%BB%BA%E7%AD%91%29.html");

            ChooseClassEntity a11 = new ChooseClassEntity();
            a11.setName("土建中级职称（市政）");
            a11.setExamId("1114");
            a11.setMswk_url("http://wx.exams.example/wsp/course/zcsz");
            a11.setSt_url("http://m.wx.courses.example/Home/Category/detail/id/%E5%9C%9F%E5%BB%BA%E4%B8%AD%E7%BA%A7%E8%81%8C%E7%A7%B0%28%E5%B8%82%E6%94%BF%29.html");

            // PMP is seeded with only a name, exam id and one URL, as in the refresh branch.
            ChooseClassEntity a12 = new ChooseClassEntity();
            a12.setName("PMP项目管理");
            a12.setExamId("1221");
            a12.setSt_url("http://m.wx.courses.example/Home/Category/detail/id/PMP%E9%A1%B9%E7%9B%AE%E7%AE%A1%E7%90%86%E5%B8%88.html");

            // The list has 13 adds, which must match the count that the refresh branch checks for,
            // or every launch would rebuild the table.
            lishi.add(a1);
            lishi.add(a2);
            lishi.add(a5);
            lishi.add(a6);
            lishi.add(a7);
            lishi.add(a8);
            lishi.add(a9);
            lishi.add(a91);
            lishi.add(a92);
            lishi.add(a93);
            lishi.add(a10);
            lishi.add(a11);
            lishi.add(a12);

            // All 13 rows are inserted in one transaction, so the table ends up with either the
            // whole catalog or none of it.
            chooseDao.insertInTx(lishi);
        }


    }


}
