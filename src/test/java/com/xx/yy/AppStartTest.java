/*
 * Checks that YYApplication starts with an empty class-choice table and hands out an Api that
 * reaches the stub server. It also checks how DObserver sorts reply codes into onSuccess,
 * onFailure and the logged-out case. The logged-out case is seen through a FlashEvent on the
 * default EventBus and through the stored login being cleared.
 */
package com.xx.yy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.xx.yy.db.DbHelp;
import com.xx.yy.http.Api;
import com.xx.yy.http.DObserver;
import com.xx.yy.http.Resp;
import com.xx.yy.http.UserLoginInfo;
import com.xx.yy.m.ask.bean.SolveResParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

/** The application's start and the reply handling every request shares. */
public class AppStartTest extends AppTestBase {

    /**
     * A public EventBus subscriber. last stays null until a FlashEvent arrives, and then holds
     * that event's position.
     */
    public static class Events {
        Integer last;

        @Subscribe
        public void on(FlashEvent e) {
            last = e.getEventPosition();
        }
    }

    @Test
    public void applicationOpensTheDatabaseAndHandsOutTheApiThatReachesTheServer() {
        YYApplication app = (YYApplication) app();
        // The application opened the database at start, and its class-choice table begins with
        // zero rows.
        assertEquals(0, DbHelp.getIntance().getDaoSession().getChooseClassEntityDao().count());
        Api api = app.getAppComponent().getApi();
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("pagesize", 2);
        // toBlocking().first() waits for the real HTTP call to the stub server, so no looper
        // idling is needed.
        Resp<List<SolveResParam>> resp = api.homeQuestions(map).toBlocking().first();
        assertEquals(0, resp.getCode());
        assertEquals(2, resp.getData().size());
    }

    @Test
    public void dobserverSplitsSuccessLoggedOutAndFailureCodes() {
        // A stored login has to exist so that the logged-out code has something to clear.
        UserLoginInfo login = new UserLoginInfo(null, "u", "p", true, "10001", "r", "");
        DbHelp.getIntance().getDaoSession().getUserLoginInfoDao().insert(login);
        AtomicReference<String> seen = new AtomicReference<>("");
        DObserver<Resp> observer = new DObserver<Resp>() {
            @Override
            public void onSuccess(Resp resp) {
                seen.set(seen.get() + "ok" + resp.getCode() + ";");
            }

            @Override
            public void onFailure(int code, String msg) {
                seen.set(seen.get() + "fail" + code + ";");
            }
        };
        Events subscriber = new Events();
        EventBus.getDefault().register(subscriber);
        try {
            // Codes 0 and 1 reach onSuccess, and 202 and 7 reach onFailure. None of the four posts
            // a FlashEvent or clears the login, which the next two asserts confirm.
            for (int code : new int[]{0, 1, 202, 7}) {
                Resp resp = new Resp();
                resp.setCode(code);
                observer.onNext(resp);
            }
            assertNull(subscriber.last);
            assertNotNull(DbHelp.getIntance().getLogin());
            Resp out = new Resp();
            // Code 1040104 goes to onFailure like any other failure. It also posts a FlashEvent
            // with position 0 and clears the login, while the last login keeps the name with
            // isLogin false.
            out.setCode(1040104);
            observer.onNext(out);
        } finally {
            // Unregistering in finally keeps a failed assert from leaving the subscriber on the
            // shared default bus for later tests.
            EventBus.getDefault().unregister(subscriber);
        }
        assertEquals("ok0;ok1;fail202;fail7;fail1040104;", seen.get());
        assertEquals(Integer.valueOf(0), subscriber.last);
        assertNull(DbHelp.getIntance().getLogin());
        assertFalse(DbHelp.getIntance().getLastLogin().getIsLogin());
        assertTrue(DbHelp.getIntance().getLastLogin().getUserName().equals("u"));
    }
}
