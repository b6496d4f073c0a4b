/*
 * Bottom popup that shows an answer card. onCreate groups the passed question list by question
 * type, in the order each type first appears, and shows one numbered cell per question in a
 * six-column grid under a bracketed header for each type. Each cell's background and text colour
 * come from the question's state. Tapping a cell dismisses the popup and then passes that
 * question's running index across all groups to the listener given in the constructor. With the
 * one-argument constructor the list stays null, so only the dismiss area is wired.
 */
package com.xx.yy.m.toex;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.xx.yy.R;
import com.xx.yy.adpter.GroupEntity;
import com.xx.yy.adpter.GroupedListAdapter;
import com.xx.yy.m.toex.bean.UserExBean;

import java.util.ArrayList;
import java.util.List;

public class SeeAnswerCard extends BottomPopupView {
    /**
     * Questions to show; null when built with the one-argument constructor, which makes onCreate
     * skip the grid.
     */
    private List<UserExBean.ListBean> objects;
    private int mCurrent;//传入当前页面位子

    public SeeAnswerCard(Context context) {
        super(context);
    }

    public SeeAnswerCard(Context context, List<UserExBean.ListBean> listBeans, int mCurrent, OnItemClickListener onItemClickListener) {
        super(context);
        this.objects = listBeans;
        this.mCurrent = mCurrent;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_slide_from_bottom_seeas;
    }

    /**
     * 点击事件
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * 按题型查找分组，没有则创建并加入列表
     */
    private GroupEntity findOrCreateGroup(List<GroupEntity> groups, int questType) {
        GroupEntity groupEntity = null;
        for (GroupEntity bean : groups) {
            if (bean.getPaper() == questType) {
                groupEntity = bean;
            }
        }
        if (groupEntity == null) {
            groupEntity = new GroupEntity();
            groupEntity.setPaper(questType);
            // Types other than 1 to 5 still get a group, but its header title is never set here.
            switch (groupEntity.getPaper()) {
                case 1:
                    groupEntity.setHeaderTitle("单选题");
                    break;
                case 2:
                    groupEntity.setHeaderTitle("多选题");
                    break;
                case 3:
                    groupEntity.setHeaderTitle("判断题");
                    break;
                case 4:
                    groupEntity.setHeaderTitle("案例题");
                    break;
                case 5:
                    groupEntity.setHeaderTitle("综合题");
                    break;
            }
            // Added to the caller's list so the next lookup for this type finds it, and so group
            // order follows first appearance.
            groups.add(groupEntity);
        }

        return groupEntity;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recycle = findViewById(R.id.list);
        findViewById(R.id.click_to_dismiss).setOnClickListener(v -> SeeAnswerCard.this.dismiss());

        if (objects != null) {
            List<GroupEntity> datas = new ArrayList<>();
            // Each question keeps its original relative order inside its group, so the card's
            // numbering follows the grouped order rather than the order of objects.
            for (UserExBean.ListBean data : objects) {
                GroupEntity groupEntity = findOrCreateGroup(datas, data.getQuestType());
                groupEntity.getChildren().add(data);
            }
            GroupedListAdapter<GroupEntity, UserExBean.ListBean> adapter = new GroupedListAdapter<GroupEntity, UserExBean.ListBean>(getContext(), datas, R.layout.item_header, R.layout.item_topic) {
                @Override
                public void onBindHeaderViewHolder(BaseViewHolder holder, GroupEntity group, int groupPosition) {
                    holder.setText(R.id.title, "【" + group.getHeaderTitle() + "】");
                }


                @Override
                public void onBindChildViewHolder(BaseViewHolder holder, final UserExBean.ListBean child, int groupPosition, final int childPosition) {
                    //pos 为前面各分组子项数之和
                    int pos = 0;
                    if (groupPosition > 0) {

                        if (groupPosition == 1) {
                            pos = datas.get(0).getChildren().size();
                        } else {
                            for (int p = 0; p < groupPosition; p++) {
                                pos += datas.get(p).getChildren().size();
                            }
                        }
                    }
                    // Effectively final copy so the click lambda can capture the offset.
                    final int base = pos;

                    holder.get(R.id.tv_id).setOnClickListener(view -> {

                        //需先执行点击后动作后再触发回调
                        dismiss();
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(base + childPosition);
                        }

                    });
                    // The label is one-based, while the index passed to the listener is
                    // zero-based.
                    holder.setText(R.id.tv_id, "" + (pos + childPosition + 1));
                    // States 0 and 1 share one style. Any state outside 0 to 4 sets neither
                    // background nor text colour, so the cell keeps whatever the view already had.
                    switch (child.getState()) {
                        case 0:
                        case 1: {
                            holder.setBackgroundRes(R.id.tv_id, R.drawable.bg_topic_cc);
                            holder.setTextColor(R.id.tv_id, Color.parseColor("#FFFFFF"));
                            break;
                        }
                        case 2: {
                            holder.setBackgroundRes(R.id.tv_id, R.drawable.bg_topic_ok);
                            holder.setTextColor(R.id.tv_id, Color.parseColor("#FFFFFF"));
                            break;
                        }
                        case 3: {
                            holder.setBackgroundRes(R.id.tv_id, R.drawable.bg_topic_no);
                            holder.setTextColor(R.id.tv_id, Color.parseColor("#dddddd"));
                            break;
                        }
                        case 4: {
                            holder.setBackgroundRes(R.id.tv_id, R.drawable.bg_topic_some_ok);
                            holder.setTextColor(R.id.tv_id, Color.parseColor("#FF090909"));
                            break;
                        }
                    }


                }

            };
            // Grid of six columns; the same adapter goes to the layout manager and to the list.
            GroupedGridLayoutManager gridLayoutManager = new GroupedGridLayoutManager(getContext(), 6, adapter);
            recycle.setLayoutManager(gridLayoutManager);
            recycle.setAdapter(adapter);
        }

    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }
}
