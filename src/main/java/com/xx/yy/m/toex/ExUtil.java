package com.xx.yy.m.toex;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xx.yy.Constant;
import com.xx.yy.m.toex.bean.UserExBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Answer state of the question screens: marking, scoring, and the saved-answer string.
 */
public class ExUtil {

    private static class Answer {
        int questId;
        String as;
    }

    /**
     * Marks the question from its selected options: not done, right, partly right or wrong. With
     * no option selected the question also counts as unchanged, so there is nothing to save.
     */
    public static void GetIsSure(UserExBean.ListBean item, List<UserExBean.ListBean.AppAnswerMapBean> options) {
        int select = 0, right = 0, wrong = 0, real = 0;
        if (options != null) {
            for (UserExBean.ListBean.AppAnswerMapBean o : options) {
                if (o.isReal()) real++;
                if (o.isSelect()) {
                    select++;
                    if (o.isReal()) right++;
                    else wrong++;
                }
            }
        }
        item.setStudied(select > 0);
        item.setUserIsRight(select > 0 && wrong == 0 && right == real);
        if (select == 0) {
            item.setState(Constant.STATE_NOT_DO);
            item.setChange(false);
        } else if (wrong > 0) {
            item.setState(Constant.STATE_ERROR);
        } else if (right == real) {
            item.setState(Constant.STATE_RIGHT);
        } else {
            item.setState(Constant.STATE_RIGHT_SOME);
        }
    }

    /**
     * A right answer earns the question's points, anything else none.
     */
    public static void setScore(UserExBean.ListBean item, List<UserExBean.ListBean.AppAnswerMapBean> options) {
        item.setUsScore(item.getState() == Constant.STATE_RIGHT ? item.getAskedQuestions() : 0);
    }

    /**
     * The answers given so far, as a JSON list of {questId, as}: the selected letters ("A,C") or
     * the written text.
     */
    public static String getFrom(List<UserExBean.ListBean> list) {
        List<Answer> answers = new ArrayList<>();
        for (UserExBean.ListBean item : list) {
            String as = selected(item.getAppAnswerMap());
            if (TextUtils.isEmpty(as)) {
                as = item.getUserAs();
            }
            if (item.isStudied() && !TextUtils.isEmpty(as)) {
                Answer answer = new Answer();
                answer.questId = item.getQuestId();
                answer.as = as;
                answers.add(answer);
            }
        }
        return new Gson().toJson(answers);
    }

    /**
     * Writes answers saved by getFrom back into a freshly loaded list.
     */
    public static void ChangeInfo(String fromFrontEnd, List<UserExBean.ListBean> list) {
        List<Answer> answers;
        try {
            answers = new Gson().fromJson(fromFrontEnd, new TypeToken<List<Answer>>() {
            }.getType());
        } catch (RuntimeException e) {
            return;
        }
        if (answers == null) return;
        for (Answer answer : answers) {
            for (UserExBean.ListBean item : list) {
                if (item.getQuestId() != answer.questId || answer.as == null) continue;
                List<UserExBean.ListBean.AppAnswerMapBean> options = item.getAppAnswerMap();
                if (options != null && options.size() > 0) {
                    List<String> names = Arrays.asList(answer.as.split(","));
                    for (UserExBean.ListBean.AppAnswerMapBean o : options) {
                        o.setSelect(names.contains(o.getAsName()));
                    }
                    GetIsSure(item, options);
                    setScore(item, options);
                } else {
                    item.setUserAs(answer.as);
                    item.setStudied(true);
                    item.setState(Constant.STATE_UNKNOWN);
                }
            }
        }
    }

    private static String selected(List<UserExBean.ListBean.AppAnswerMapBean> options) {
        StringBuilder sb = new StringBuilder();
        if (options != null) {
            for (UserExBean.ListBean.AppAnswerMapBean o : options) {
                if (o.isSelect()) {
                    if (sb.length() > 0) sb.append(",");
                    sb.append(o.getAsName());
                }
            }
        }
        return sb.toString();
    }
}
