/*
 * Holds one paper or section as loaded: paper-level data, the question list, and the saved-answer
 * string fromFrontEnd, which ExUtil.ChangeInfo writes back onto the questions. Each ListBean
 * carries both the question content and the user's working state (selection, state, score), which
 * ExUtil recomputes from the options whenever an answer is marked or restored.
 */
package com.xx.yy.m.toex.bean;

import java.util.List;

/**
 * A paper or section with its questions, and the saved progress to continue from.
 */
public class UserExBean {
    private List<ListBean> list;
    private String examPid;
    private long time;
    /**
     * JSON list of {questId, as} in the form ExUtil.getFrom writes; ChangeInfo ignores it when it
     * cannot be parsed.
     */
    private String fromFrontEnd;
    private String saveProgressId;
    private String progressTime;
    private boolean hand;

    public List<ListBean> getList() {
        return list;
    }

    public String getExamPid() {
        return examPid;
    }

    public long getTime() {
        return time;
    }

    public String getFromFrontEnd() {
        return fromFrontEnd;
    }

    public String getSaveProgressId() {
        return saveProgressId;
    }

    public String getProgressTime() {
        return progressTime;
    }

    public boolean isHand() {
        return hand;
    }

    public void setHand(boolean hand) {
        this.hand = hand;
    }

    /**
     * A question: type 1 single, 2 multiple, 3 judge, 4 case, 5 synthesis; the rest is the user's state.
     */
    public static class ListBean extends HtmlParent {
        /**
         * Key that ExUtil.ChangeInfo matches saved answers against; if ids are duplicated, one
         * saved answer is applied to every matching question.
         */
        private int questId;
        /**
         * ScoreCard groups by this value and gives a title only to types 1 to 5.
         */
        private int questType;
        private String content;
        private String questContent;
        private String questAnalysis;
        /**
         * Options of the question; when this is null or empty, ExUtil treats the question as a
         * written one and keeps its text in userAs.
         */
        private List<AppAnswerMapBean> appAnswerMap;
        private List<AppAnswerMapBean> appAnswer;
        private String appStuAnswer;
        /**
         * Used as the question's points: setScore awards it in full for a right answer, and
         * ScoreCard adds it to the total.
         */
        private int askedQuestions;
        private int flag;
        private int id;
        private int questPaperId;
        private int major;
        /**
         * Marking result that ExUtil.GetIsSure sets from the Constant STATE_ values, or
         * STATE_UNKNOWN for a restored written answer; ScoreCard colours cells by it.
         */
        private int state;
        /**
         * True once at least one option is selected or a written answer is restored; getFrom saves
         * only questions where this is true.
         */
        private boolean studied;
        private boolean see;
        /**
         * GetIsSure clears it when no option is selected.
         */
        private boolean change;
        /**
         * True only when at least one option is selected, none of them is wrong, and every right
         * option is selected. For right answers A and C, picking A and C gives true, while picking
         * A alone gives false.
         */
        private boolean userIsRight;
        /**
         * Written answer text; getFrom saves it only when no option is selected.
         */
        private String userAs;
        /**
         * Points earned: askedQuestions when the state is STATE_RIGHT, otherwise 0.
         */
        private double usScore;

        public int getQuestId() {
            return questId;
        }

        public int getQuestType() {
            return questType;
        }

        public String getContent() {
            return content;
        }

        public String getQuestContent() {
            return questContent;
        }

        public String getQuestAnalysis() {
            return questAnalysis;
        }

        public List<AppAnswerMapBean> getAppAnswerMap() {
            return appAnswerMap;
        }

        public void setAppAnswerMap(List<AppAnswerMapBean> appAnswerMap) {
            this.appAnswerMap = appAnswerMap;
        }

        public List<AppAnswerMapBean> getAppAnswer() {
            return appAnswer;
        }

        public String getAppStuAnswer() {
            return appStuAnswer;
        }

        public int getAskedQuestions() {
            return askedQuestions;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getId() {
            return id;
        }

        public int getQuestPaperId() {
            return questPaperId;
        }

        public int getMajor() {
            return major;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public boolean isStudied() {
            return studied;
        }

        public void setStudied(boolean studied) {
            this.studied = studied;
        }

        public boolean isSee() {
            return see;
        }

        public void setSee(boolean see) {
            this.see = see;
        }

        public boolean isChange() {
            return change;
        }

        public void setChange(boolean change) {
            this.change = change;
        }

        public boolean isUserIsRight() {
            return userIsRight;
        }

        public void setUserIsRight(boolean userIsRight) {
            this.userIsRight = userIsRight;
        }

        public String getUserAs() {
            return userAs;
        }

        public void setUserAs(String userAs) {
            this.userAs = userAs;
        }

        public double getUsScore() {
            return usScore;
        }

        public void setUsScore(double usScore) {
            this.usScore = usScore;
        }

        /**
         * An option (asName "A", "B"... or "T"/"F") with its HTML; select and real are the user's pick and the right answer.
         */
        public static class AppAnswerMapBean extends HtmlParent {
            private int asId;
            /**
             * Compared exactly with each comma-split piece of a saved answer, so "A,C" selects A
             * and C, but in "A, C" the piece " C" matches nothing.
             */
            private String asName;
            private String asContent;
            private boolean select;
            private boolean real;

            public int getAsId() {
                return asId;
            }

            public void setAsId(int asId) {
                this.asId = asId;
            }

            public String getAsName() {
                return asName;
            }

            public void setAsName(String asName) {
                this.asName = asName;
            }

            public String getAsContent() {
                return asContent;
            }

            public void setAsContent(String asContent) {
                this.asContent = asContent;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean isReal() {
                return real;
            }

            public void setReal(boolean real) {
                this.real = real;
            }
        }
    }
}
