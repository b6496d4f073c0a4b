/*
 * Bottom popup showing an answer sheet: one numbered cell per question, grouped by question type
 * under a header. onCreate sorts the questions into groups in the order each type first appears,
 * then shows them in a six-column grouped grid. Each cell's number is its position across all
 * groups, counting from one. Studied and current questions get distinct backgrounds, and tapping a
 * cell closes the popup and reports its zero-based index to the listener.
 */
package com.xx.yy.m.toex;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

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

public class AnswerCard extends BottomPopupView {
    /**
     * Questions to display. When this is null, onCreate builds no cells.
     */
    private List<UserExBean.ListBean> objects;
    /**
     * Zero-based index of the question to highlight, counted in the same order as the cells.
     */
    private int mCurrent;
    private OnItemClickListener onItemClickListener;

    /**
     * With this constructor objects stays null, so the popup shows no cells.
     */
    public AnswerCard(Context context) {
        super(context);
    }

    public AnswerCard(Context context, List<UserExBean.ListBean> objects, int current, OnItemClickListener onItemClickListener) {
        super(context);
        this.objects = objects;
        mCurrent = current;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Finds the group for questType, or creates and appends one. The loop runs to the end, so with
     * duplicates the last match would win. onCreate builds groups only through here, so no
     * duplicates arise. Types 1 to 5 get a header title, and any other value leaves the title
     * unset.
     */
    private GroupEntity isHs(List<GroupEntity> datas, int questType) {
        GroupEntity groupEntity = null;
        for (GroupEntity data : datas) {

            if (data.getPaper() == questType) {
                groupEntity = data;
            }
        }
        if (groupEntity == null) {
            groupEntity = new GroupEntity<>();
            groupEntity.setPaper(questType);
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
            // Appending keeps groups in the order their type first appears in objects, not sorted
            // by type.
            datas.add(groupEntity);
        }
        return groupEntity;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        RecyclerView recyclerView = findViewById(R.id.list);
        findViewById(R.id.click_to_dismiss).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Questions are regrouped by type. For types [1,2,1], the groups are type 1 holding the
        // first and third questions, then type 2 holding the second.
        if (objects != null) {
            List<GroupEntity> datas = new ArrayList<>();
            for (UserExBean.ListBean object : objects) {
                GroupEntity groupEntity = isHs(datas, object.getQuestType());
                groupEntity.getChildren().add(object);
            }
            GroupedListAdapter<GroupEntity, UserExBean.ListBean> adapter = new GroupedListAdapter<GroupEntity, UserExBean.ListBean>(getContext(), datas, R.layout.item_header, R.layout.item_topic) {
                @Override
                public void onBindHeaderViewHolder(BaseViewHolder holder, GroupEntity groupEntity, int groupPosition) {
                    holder.setText(R.id.title, "【" + groupEntity.getHeaderTitle() + "】");
                }

                @Override
                public void onBindChildViewHolder(BaseViewHolder holder, UserExBean.ListBean child, int groupPosition, int childPosition) {
                    // number of questions in all groups before this one
                    int size = 0;
                    if (groupPosition > 0) {
                        // The groupPosition 1 branch gives the same count the loop would. For
                        // example, group sizes 3 and 4 give an offset of 7 for group 2.
                        if (groupPosition == 1) {
                            size = datas.get(0).getChildren().size();
                        } else {
                            for (int i = 0; i < groupPosition; i++) {
                                size += datas.get(i).getChildren().size();
                            }
                        }
                    }
                    // For example, with a first group of 3, the second child of group 1 gets i = 3
                    // + 1 = 4 and displays "5".
                    int i = size + childPosition;
                    holder.setText(R.id.tv_id, i + 1 + "");
                    // Defaults are set on every bind because a recycled holder may still carry the
                    // studied or current styling from another question.
                    holder.setBackgroundRes(R.id.tv_id, R.drawable.bg_topic_no);
                    holder.setTextColor(R.id.tv_id, Color.parseColor("#b3afaf"));
                    // Copied to a final local because the lambda can capture only effectively
                    // final variables.
                    int finalSize = size;
                    holder.get(R.id.tv_id).setOnClickListener(vv -> {
                        dismiss();
                        if (onItemClickListener != null) {
                            // The reported index follows group order. In the [1,2,1] example, the
                            // lone type 2 question reports 2, not its index 1 in objects.
                            onItemClickListener.onItemClick(finalSize + childPosition);
                        }
                    });
                    if (child.isStudied()) {
                        holder.setBackgroundRes(R.id.tv_id, R.drawable.bg_topic_ok);
                        holder.setTextColor(R.id.tv_id, Color.parseColor("#ffffff"));
                    }
                    // Checked after studied, so the current-question styling wins when both apply.
                    if (mCurrent == i) {
                        holder.setBackgroundRes(R.id.tv_id, R.drawable.bg_topic_cc);
                        holder.setTextColor(R.id.tv_id, Color.parseColor("#ffffff"));
                    }


                }
            };
            // Children are laid out six per row.
            GroupedGridLayoutManager layoutManager = new GroupedGridLayoutManager(getContext(), 6, adapter);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);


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

    /**
     * Content layout for the bottom popup. It must contain the list and click_to_dismiss views
     * that onCreate looks up.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_slide_from_bottom;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
