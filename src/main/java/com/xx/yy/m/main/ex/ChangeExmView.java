/*
 * A drop-down popup that lists every stored ChooseClassEntity, highlights the chosen one and lets
 * the user pick another. onCreate loads the rows into chooseClassEntities, and the adapter draws
 * from that same list. A row tap hands the entity to the ExCallBack, marks only that row as chosen
 * and saves all rows. It then redraws the list, posts a FlashEvent with position 4 and closes the
 * popup. Tapping selec_rl only closes it.
 */
package com.xx.yy.m.main.ex;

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
	 * Set only by the two-argument constructor; while it is null a row tap does nothing at all: no
	 * save, no event, no dismiss.
	 */
	private ExCallBack exCallBack;

	public ChangeExmView(Context context) {
		super(context);
	}

	public ChangeExmView(Context context, ExCallBack exCallBack) {
		super(context);
		this.exCallBack = exCallBack;
	}

	@OnClick(R.id.selec_rl)
	public void onClick(View view) {
		dismiss();
	}

	/**
	 * Shared with the adapter, so the flags the click handler changes on these instances are what
	 * the next redraw shows.
	 */
	private List<ChooseClassEntity> chooseClassEntities = new ArrayList<>();
	private SmartAdapter<ChooseClassEntity> adapter;

	@Override
	protected void onCreate() {
		super.onCreate();
		// itemLv and selecRl stay null until this bind, so it must come before itemLv.setAdapter
		// below.
		ButterKnife.bind(this);
		List<ChooseClassEntity> chooseClassEntityList = DbHelp.getIntance().getDaoSession().getChooseClassEntityDao().loadAll();
		// Cleared before refilling so that a repeated onCreate does not append the rows a second
		// time.
		chooseClassEntities.clear();

		if (chooseClassEntityList != null) {
			chooseClassEntities.addAll(chooseClassEntityList);
		}

		adapter = new SmartAdapter<ChooseClassEntity>(getContext(), chooseClassEntities, R.layout.item_tv) {
			@Override
			public void convert(SmartViewHolder holder, ChooseClassEntity pojo, int position) {

				TextView contentTv = ((TextView) holder.getView(R.id.tv));
				holder.setText(R.id.tv, pojo.getName());
				// Both branches set both colours because ListView reuses row views; a reused row
				// that was highlighted would otherwise keep its grey background.
				if (pojo.getIsChoose()) {
					contentTv.setBackgroundColor(Color.parseColor("#ffededed"));
					contentTv.setTextColor(Color.parseColor("#12BF9C"));
				} else {
					contentTv.setTextColor(Color.parseColor("#666666"));
					contentTv.setBackgroundColor(Color.parseColor("#ffffff"));
				}

				holder.getView(R.id.item_ll).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						if (exCallBack != null) {

							// The callback gets the entity before its flags change; then every
							// flag is cleared and only the tapped one set, so with three rows a
							// tap on position 2 leaves false, false, true.
							exCallBack.onSelect(pojo, position);

							for (ChooseClassEntity entity : chooseClassEntities) {
								entity.setIsChoose(false);
							}
							pojo.setIsChoose(true);
							// Saves every row in one transaction, so the database ends with
							// exactly one row whose IsChoose is set, which ExFragment reads with
							// unique().
							DbHelp.getIntance().getDaoSession().getChooseClassEntityDao().updateInTx(chooseClassEntities);
							if (adapter != null) {
								adapter.notifyDataSetChanged();
							}
							FlashEvent flashEvent = new FlashEvent();
							// Position 4 is the value ExFragment.onMessageEvent checks before
							// reloading its title and calling the presenter's flash.
							flashEvent.setEventPosition(4);
							EventBus.getDefault().post(flashEvent);
							dismiss();
						}
					}
				});

			}
		};

		itemLv.setAdapter(adapter);

	}

	@Override
	protected int getImplLayoutId() {
		// This layout must contain item_lv and selec_rl, because the binding treats both as
		// required.
		return R.layout.pop_ex_change_2;
	}


	public interface ExCallBack {
		/**
		 * 回调
		 *
		 * @param chooseClassEntity
		 */
		void onSelect(ChooseClassEntity chooseClassEntity, int positon);
	}


}
