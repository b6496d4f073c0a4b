/*
 * Shows the result of a handed-in paper in a bottom popup. onCreate adds up each question's earned
 * and possible points into a score line, groups the questions by type with isHs, and binds each
 * group as a header followed by numbered cells in a six-column grid. A tap on a cell closes the
 * popup and passes the question's running number across all groups to the listener.
 */
package com.xx.yy.m.toex;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.lxj.xpopup.core.BottomPopupView;
import com.xx.yy.R;
import com.xx.yy.adpter.GroupEntity;
import com.xx.yy.adpter.GroupedListAdapter;
import com.xx.yy.m.toex.bean.UserExBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup shown after hand-in: the score, and the questions grouped by type and coloured by
 * result. Tapping a number dismisses it and reports the index.
 */
public class ScoreCard extends BottomPopupView {
    /**
     * Questions to show, in the order given; when this is null, onCreate stops after wiring the
     * close control.
     */
    private List<UserExBean.ListBean> objects;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ScoreCard(Context context) {
        super(context);
    }

    public ScoreCard(Context context, List<UserExBean.ListBean> objects, int current, OnItemClickListener onItemClickListener) {
        super(context);
        this.objects = objects;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_score_card;
    }

    /**
     * Returns the group for questType, or creates and appends one with a header title for types 1
     * to 5. Groups therefore come in the order in which each type first appears.
     */
    private GroupEntity isHs(List<GroupEntity> datas, int questType) {
        for (GroupEntity data : datas) {
            if (data.getPaper() == questType) {
                return data;
            }
        }
        GroupEntity groupEntity = new GroupEntity<>();
        groupEntity.setPaper(questType);
        switch (questType) {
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
        datas.add(groupEntity);
        return groupEntity;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Set before the null check so the popup can still be closed when there is no data.
        findViewById(R.id.click_to_dismiss).setOnClickListener(v -> dismiss());
        if (objects == null) {
            return;
        }
        // Sums are doubles, so two questions worth 2 points each, one of them answered right, show
        // a score of 2.0 and a total of 4.0.
        double score = 0;
        double total = 0;
        List<GroupEntity> datas = new ArrayList<>();
        for (UserExBean.ListBean object : objects) {
            score += object.getUsScore();
            total += object.getAskedQuestions();
            isHs(datas, object.getQuestType()).getChildren().add(object);
        }
        ((TextView) findViewById(R.id.score_tv)).setText("得分：" + score + "  总分：" + total);
        GroupedListAdapter<GroupEntity, UserExBean.ListBean> adapter = new GroupedListAdapter<GroupEntity, UserExBean.ListBean>(getContext(), datas, R.layout.item_header, R.layout.item_topic) {
            @Override
            public void onBindHeaderViewHolder(BaseViewHolder holder, GroupEntity groupEntity, int groupPosition) {
                holder.setText(R.id.title, "【" + groupEntity.getHeaderTitle() + "】");
            }

            @Override
            public void onBindChildViewHolder(BaseViewHolder holder, UserExBean.ListBean child, int groupPosition, int childPosition) {
                // Adds up the children of all earlier groups to turn the in-group position into a
                // running number. With groups of 10 and 5, groupPosition 1 and childPosition 2
                // give index 12 and the label 13. This number follows the grouped order, which
                // matches the position in objects only when objects already come sorted by type.
                int size = 0;
                for (int i = 0; i < groupPosition; i++) {
                    size += datas.get(i).getChildren().size();
                }
                int index = size + childPosition;
                holder.setText(R.id.tv_id, index + 1 + "");
                // Dismisses first and then reports the index, so the listener runs while the popup
                // is already closing.
                holder.get(R.id.tv_id).setOnClickListener(v -> {
                    dismiss();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(index);
                    }
                });
                // States 2, 3 and 4 each get their own background and text colour; every other
                // state gets the default cell.
                switch (child.getState()) {
                    case 2:
                        holder.setBackgroundRes(R.id.tv_id, R.drawable.bg_topic_ok);
                        holder.setTextColor(R.id.tv_id, Color.parseColor("#FFFFFF"));
                        break;
                    case 3:
                        holder.setBackgroundRes(R.id.tv_id, R.drawable.bg_topic_no);
                        holder.setTextColor(R.id.tv_id, Color.parseColor("#dddddd"));
                        break;
                    case 4:
                        holder.setBackgroundRes(R.id.tv_id, R.drawable.bg_topic_some_ok);
                        holder.setTextColor(R.id.tv_id, Color.parseColor("#FF090909"));
                        break;
                    default:
                        holder.setBackgroundRes(R.id.tv_id, R.drawable.bg_topic_cc);
                        holder.setTextColor(R.id.tv_id, Color.parseColor("#FFFFFF"));
                        break;
                }
            }
        };
        RecyclerView recyclerView = findViewById(R.id.list);
        // Six cells per row.
        recyclerView.setLayoutManager(new GroupedGridLayoutManager(getContext(), 6, adapter));
        recyclerView.setAdapter(adapter);
    }
}
