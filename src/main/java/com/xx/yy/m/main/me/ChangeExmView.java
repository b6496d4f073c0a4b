/*
 * A popup that lists the class entries saved in the local database and lets the user pick one.
 * onCreate loads all rows and fills a list adapter that highlights the entry whose flag is set. A
 * row tap reports the pick through the callback, moves the flag to that row, saves all rows,
 * refreshes the list, posts a FlashEvent and closes. Tapping selec_rl only closes.
 */
package com.xx.yy.m.main.me;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.xx.adapter.SmartAdapter;
import com.xx.adapter.SmartViewHolder;
import com.xx.yy.FlashEvent;
import com.xx.yy.R;
import com.xx.yy.db.DbHelp;
import com.xx.yy.m.ChooseClassEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChangeExmView extends PartShadowPopupView {
    @BindView(R.id.item_lv)
    ListView itemLv;
    @BindView(R.id.selec_rl)
    RelativeLayout selecRl;
    /**
     * Stays null when the one-argument constructor is used; in that case row taps do nothing.
     */
    private ExCallBack exCallBack;
    public ChangeExmView(Context context) {
        super(context);
    }
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps holding the same list.
     */
    private List<ChooseClassEntity> chooseClassEntities = new ArrayList<>();
    private SmartAdapter<ChooseClassEntity> adapter;
   public ChangeExmView(Context context,ExCallBack exCallBack) {
        super(context);
        this.exCallBack = exCallBack;
    }

    public interface  ExCallBack{
       void onSelect(ChooseClassEntity chooseClassEntity,int position);
    }

    /**
     * XPopup inflates this layout as the popup's body.
     */
    protected int getImplLayoutId(){
        return R.layout.pop_ex_change;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds against the popup itself, which is the source view its binding class searches for
        // ids.
        ButterKnife.bind(this);
        List<ChooseClassEntity> list = DbHelp.getIntance().getDaoSession()
                .getChooseClassEntityDao().loadAll();
        chooseClassEntities.clear();
        // A null result from loadAll leaves the list empty instead of failing.
        if(list != null)
            chooseClassEntities.addAll(list);
        adapter = new SmartAdapter<ChooseClassEntity>(getContext(), chooseClassEntities, R.layout.item_tv) {
            @Override
            public void convert(SmartViewHolder holder, final ChooseClassEntity paramT, final int position) {
                TextView textView = holder.getView(R.id.tv);
                holder.setText(R.id.tv,paramT.getName());
                // The chosen row gets a grey background and green text, the others grey text on
                // white; both branches set both colors because list rows are reused for other
                // entries.
                if(paramT.getIsChoose()){
                    textView.setBackgroundColor(Color.parseColor("#ffededed"));
                    textView.setTextColor(Color.parseColor("#12BF9C"));
                }else {
                    textView.setTextColor(Color.parseColor("#666666"));
                    textView.setBackgroundColor(Color.parseColor("#ffffff"));
                }
               // paramT and position are final so the listener keeps the entry and index of this
               // row.
               holder.getView(R.id.item_ll).setOnClickListener(new OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       if(exCallBack != null){
                           exCallBack.onSelect(paramT,position);
                           // After this loop exactly one entry, the tapped one, is marked chosen,
                           // and the flags are written back to the database.
                           for(ChooseClassEntity chooseClassEntity:chooseClassEntities){
                               chooseClassEntity.setIsChoose(false);
                           }
                           paramT.setIsChoose(true);
                           // updateInTx writes every entry in one transaction, so clearing the old
                           // choice and setting the new one are saved together.
                           DbHelp.getIntance().getDaoSession().getChooseClassEntityDao().updateInTx(chooseClassEntities);
                           if(adapter != null)
                           adapter.notifyDataSetChanged();

                           FlashEvent flashEvent = new FlashEvent();
                           // Posts a FlashEvent with position 4 on the default bus so other
                           // subscribers can react to the new choice.
                           flashEvent.setEventPosition(4);
                           EventBus.getDefault().post(flashEvent);


                           // The popup closes only after the choice is saved and the list
                           // refreshed.
                           dismiss();
                       }
                   }
               });
            }
        };
        itemLv.setAdapter(adapter);


    }

    /**
     * Tapping selec_rl closes the popup without changing the choice.
     */
    @OnClick({R.id.selec_rl})
    public void onClick(View view) {
        dismiss();
    }

}
