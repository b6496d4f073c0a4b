/*
 * Mutable data holder for one record. Each private field has a plain getter and setter with no
 * validation or conversion. Unset reference fields read as null and unset ints as 0. None of its
 * fields derives from another.
 */
package com.xx.yy.m.toex.col.bean;

import java.util.List;

public class ZjColBean {

    /**
     * answer is a String, separate from the Object-typed appAnswer; setting one does not touch the
     * other.
     */
    private String answer;
    /**
     * The Object-typed fields (appAnswer, appAnswerMap, appContent) have no declared shape;
     * readers must test the runtime type before casting.
     */
    private Object appAnswer;
    private Object appAnswerMap;
    private Object appContent;
    /**
     * The int fields category, centre, major, paper, paperYear, section and stimu read as 0 until
     * set, so 0 cannot be told apart from a missing value.
     */
    private int category;
    private int centre;
    private String content;
    private int flag;
    private int id;
    private int major;
    private int paper;
    private int paperYear;
    private String questAddTime;
    private String questAnalysis;
    private String questContent;
    /**
     * questContent and questContent2 are stored independently; nothing keeps them in step.
     */
    private String questContent2;
    private String questEditor;
    private int questId;
    private int questType;
    private int section;
    private int stimu;
    /**
     * Stays null until setAnswerOptions is called.
     */
    private List<String> answerOptions;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public Object getAppAnswer() {
        return appAnswer;
    }

    public void setAppAnswer(Object appAnswer) {
        this.appAnswer = appAnswer;
    }

    public Object getAppAnswerMap() {
        return appAnswerMap;
    }

    public void setAppAnswerMap(Object appAnswerMap) {
        this.appAnswerMap = appAnswerMap;
    }

    public Object getAppContent() {
        return appContent;
    }

    public void setAppContent(Object appContent) {
        this.appContent = appContent;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getCentre() {
        return centre;
    }

    public void setCentre(int centre) {
        this.centre = centre;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setId(int id) {
        this.id = id;
    }

    public int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public int getPaper() {
        return paper;
    }

    public void setPaper(int paper) {
        this.paper = paper;
    }

    public int getPaperYear() {
        return paperYear;
    }

    public void setPaperYear(int paperYear) {
        this.paperYear = paperYear;
    }

    public String getQuestAddTime() {
        return questAddTime;
    }

    public void setQuestAddTime(String questAddTime) {
        this.questAddTime = questAddTime;
    }

    public String getQuestAnalysis() {
        return questAnalysis;
    }

    public void setQuestAnalysis(String questAnalysis) {
        this.questAnalysis = questAnalysis;
    }

    public String getQuestContent() {
        return questContent;
    }

    public void setQuestContent(String questContent) {
        this.questContent = questContent;
    }

    public String getQuestContent2() {
        return questContent2;
    }

    public void setQuestContent2(String questContent2) {
        this.questContent2 = questContent2;
    }

    public String getQuestEditor() {
        return questEditor;
    }

    public void setQuestEditor(String questEditor) {
        this.questEditor = questEditor;
    }

    public int getQuestId() {
        return questId;
    }

    public void setQuestId(int questId) {
        this.questId = questId;
    }

    public int getQuestType() {
        return questType;
    }

    public void setQuestType(int questType) {
        this.questType = questType;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public int getStimu() {
        return stimu;
    }

    public void setStimu(int stimu) {
        this.stimu = stimu;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this bean and by
     * every other holder of that list.
     */
    public List<String> getAnswerOptions() {
        return answerOptions;
    }

    /**
     * Stores the caller's reference without copying it; passing null clears the options.
     */
    public void setAnswerOptions(List<String> answerOptions) {
        this.answerOptions = answerOptions;
    }
}
