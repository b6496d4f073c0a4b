/*
 * Builds the main screen's four tab pages and links the pager to the bottom bar. When a user picks
 * the class tab without a login, it posts a FlashEvent that leads to the login screen. init stores
 * the bottom bar so that toEx, called later from the activity, can select index 2; toEx must not
 * run before init. The adapter keeps the same fragment instances for the presenter's lifetime.
 */
package com.xx.yy.m.main;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.xx.bottombar.BottomBarItem;
import com.xx.bottombar.BottomBarLayout;
import com.xx.yy.FlashEvent;
import com.xx.yy.db.DbHelp;
import com.xx.yy.down.DownClassFace;
import com.xx.yy.http.Api;
import com.xx.yy.m.main.clazz.ClazzFragment;
import com.xx.yy.m.main.ex.ExFragment;
import com.xx.yy.m.main.home.HomeFragment;
import com.xx.yy.m.main.me.MeFragment;
import com.xx.yy.mvp.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MainPresenter extends BasePresenterImpl<MainContract.View> implements MainContract.Presenter {

    private Api api;
    private BottomBarLayout bbl;


    @Inject
    public MainPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(ViewPager vpContent, BottomBarLayout bbl) {
        this.bbl = bbl;
        // Page order fixes the tab indices: 0 home, 1 class, 2 ex, 3 me. toEx and the selection
        // listener depend on these indices.
        List<Fragment> fraList = new ArrayList<>();
        final Fragment homeFra = new HomeFragment();
        final Fragment exFra = new ExFragment();
        final Fragment meFra = new MeFragment();
        fraList.add(homeFra);
        fraList.add(new ClazzFragment());
        fraList.add(exFra);
        fraList.add(meFra);
        // The view's context must be an AppCompatActivity, otherwise this cast throws.
        FragmentManager supportFragmentManager = ((AppCompatActivity) mView.getContext()).getSupportFragmentManager();
        MainAdapter fragementAdapter = new MainAdapter(supportFragmentManager, fraList);
        vpContent.setAdapter(fragementAdapter);
        // A limit of 4 covers all three pages beside the current one, so no page is torn down when
        // switching tabs.
        vpContent.setOffscreenPageLimit(4);
        bbl.setViewPager(vpContent);

        bbl.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
                // The class tab requires a logged-in user
                if (currentPosition == 1 && DbHelp.getIntance().getLogin() == null) {
                    // MainActivity reads position 0 as a request to open LoginActivity.
                    FlashEvent flashEvent = new FlashEvent();
                    flashEvent.setEventPosition(0);
                    EventBus.getDefault().post(flashEvent);
                }
            }
        });

        // Called last, after the pager and bottom bar are wired.
        DownClassFace.newInstance().initFile();
    }

    @Override
    public void toEx() {
        // Index 2 is the ex page in the list built by init. If init has not run, bbl is still null
        // and this throws a NullPointerException.
        bbl.setCurrentItem(2);
    }


    /**
     * Serves the fixed list by index, and getItem returns the stored instance rather than a new
     * one.
     */
    public class MainAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public MainAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
