/*
 * Builds the fixed menu of the "me" screen, shows it in a list, and then fills in the stored user
 * name. initView fills meParams with five MeParam entries, each holding a label, an icon resource
 * and an optional activity class. It hands them to a SmartAdapter whose rows handle their own
 * taps. Tapping an entry that has a class opens that activity when DbHelp holds a login record;
 * otherwise it posts a FlashEvent with position 0 on the default EventBus. Tapping an entry
 * without a class either opens the phone dialer or shows a toast.
 */
package com.xx.yy.m.main.me;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.adapter.SmartAdapter;
import com.xx.adapter.SmartViewHolder;
import com.xx.view.CommListView;
import com.xx.view.ImageViewCriCle;
import com.xx.yy.FlashEvent;
import com.xx.yy.R;
import com.xx.yy.db.DbHelp;
import com.xx.yy.http.Api;
import com.xx.yy.http.UserLoginInfo;
import com.xx.yy.m.down.DownActivity;
import com.xx.yy.m.main.me.myask.MyaskActivity;
import com.xx.yy.m.record.RecordActivity;
import com.xx.yy.m.suggestion.SuggestionActivity;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MePresenter extends BasePresenterImpl<MeContract.View> implements MeContract.Presenter {
  /**
   * Holds the adapter created in initView.
   */
  private SmartAdapter<MeParam> adapter;
  /**
   * Reused across initView calls. The clear before refilling keeps repeated calls from stacking
   * duplicate rows.
   */
  private List<MeParam> meParams = new ArrayList<>();
  private Api api;

  @Inject
  public MePresenter(Api api) {
    this.api = api;
  }

  @Override
  public void initView(SmartRefreshLayout flashLayout, CommListView moreLv, final TextView userNameTv, final ImageViewCriCle userIcon) {
    MeParam downParam = new MeParam();
    downParam.setName("下载记录");
    downParam.setClazz(DownActivity.class);
    downParam.setRes(R.mipmap.icon_xiazaijilu);
    MeParam recordParam = new MeParam();
    recordParam.setName("听课记录");
    recordParam.setClazz(RecordActivity.class);
    recordParam.setRes(R.mipmap.icon_tingkejilu);
    MeParam askParam = new MeParam();
    askParam.setName("我的问答");
    askParam.setRes(R.mipmap.icon_wodewenda);
    askParam.setClazz(MyaskActivity.class);
    MeParam suggestion = new MeParam();
    suggestion.setName("意见反馈");
    suggestion.setClazz(SuggestionActivity.class);
    suggestion.setRes(R.mipmap.icon_yijianfankui);
    // This is the only entry without an activity class, so its row always takes the no-class
    // branch when tapped.
    MeParam us = new MeParam();
    us.setName("联系我们  2.2.0");
    us.setRes(R.mipmap.icon_lianxiwomen);
    meParams.clear();
    meParams.add(downParam);
    meParams.add(recordParam);
    meParams.add(askParam);
    meParams.add(suggestion);
    meParams.add(us);
    // The rows appear in the order in which the entries were added above.
    moreLv.setAdapter(adapter=new SmartAdapter<MeParam>(mView.getContext(),meParams,R.layout.item_me) {
      @Override
      public void convert(SmartViewHolder holder, final MeParam paramT, int i) {
        holder.setText(R.id.item_content, paramT.name);
        holder.setImageResource(R.id.item_im, paramT.res);
        holder.getView(R.id.item_rl).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Class clazz = paramT.getClazz();
            if (clazz != null) {
              // Every entry with a class requires a login. Without one, nothing starts here, and
              // the tap only results in the FlashEvent.
              if (DbHelp.getIntance().getLogin() == null) {
                FlashEvent flashEvent = new FlashEvent();
                flashEvent.setEventPosition(0);
                EventBus.getDefault().post(flashEvent);
              } else {
                mView.getContext().startActivity(new Intent(mView.getContext(), clazz));
              }
            } else {
              // The match is on a substring of the label, so any text after that part does not
              // affect it. Every other entry without a class falls through to the toast.
              if (paramT.getName().contains("联系我们")) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // 唤起系统的拨号器
                // 设置拨打的号码
                intent.setData(Uri.parse("tel:4000000000"));
                // 开启系统拨号器
                mView.getContext().startActivity(intent);
              } else {
                ToastUtil.info("暂未开放");
              }

            }

          }
        });
      }
    });
    // The name is set only here. With no stored login, the TextView keeps whatever text it already
    // had.
    UserLoginInfo info = DbHelp.getIntance().getLogin();
    if (info != null) {
      userNameTv.setText(info.getUserName());
    }
  }

  /**
   * Holds the data for one menu row. A null clazz means the row has no activity of its own. As a
   * non-static inner class, each instance refers to its MePresenter.
   */
  public class MeParam {
    private int res;
    private String name;
    private Class clazz;

    public int getRes() {
      return res;
    }

    public void setRes(int res) {
      this.res = res;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public Class getClazz() {
      return clazz;
    }

    public void setClazz(Class clazz) {
      this.clazz = clazz;
    }
  }
}
