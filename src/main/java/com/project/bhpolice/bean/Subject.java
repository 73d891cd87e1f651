/*
 * Holds one quiz question: its text, choice items, explanation, id and type, an int answer and,
 * for multiple choice, both the chosen answers as a list and the reference answer as a string.
 * Every field is set and read only through its own setter and getter.
 */
package com.project.bhpolice.bean;

import java.util.List;

/**题目*/

public class Subject {

    /**题干*/
    private String mSubjectName;
    /**选项*/
    private List<ChoiceItem> mChoiceItemList;
    /**解析*/
    private String mSubjectExplan;
    /**问题Id*/
    private String mSubjectId;
    /**题目类型*/
    private String mSubjectType;
    /**多选答案存*/
    private List<Integer> mAnswerMultiple;
    /**多选标准答案*/
    private String mAnswerMultipleStr;
    /**答案*/
    private int mAnswer;

    public String getmSubjectExplan() {
        return mSubjectExplan;
    }

    public void setmSubjectExplan(String mSubjectExplan) {
        this.mSubjectExplan = mSubjectExplan;
    }

    /**
     * The list is stored as given, not copied, so later changes made by the caller show through
     * here.
     */
    public List<Integer> getAnswerMultiple() {
        return mAnswerMultiple;
    }

    public void setAnswerMultiple(List<Integer> answerMultiple) {
        mAnswerMultiple = answerMultiple;
    }

    /**
     * Reads as 0 until setAnswer runs.
     */
    public int getAnswer() {
        return mAnswer;
    }

    public void setAnswer(int answer) {
        mAnswer = answer;
    }

    public String getSubjectType() {
        return mSubjectType;
    }

    public void setSubjectType(String subjectType) {
        mSubjectType = subjectType;
    }

    public String getSubjectName() {
        return mSubjectName;
    }

    /**
     * The name and id setters are spelled setSubJectName and setSubJectId, while their getters use
     * getSubjectName and getSubjectId.
     */
    public void setSubJectName(String subJectName) {
        mSubjectName = subJectName;
    }

    public String getSubjectId() {
        return mSubjectId;
    }

    public void setSubJectId(String subJectId) {
        mSubjectId = subJectId;
    }

    public List<ChoiceItem> getChoiceItemList() {
        return mChoiceItemList;
    }

    public void setChoiceItemList(List<ChoiceItem> choiceItemList) {
        mChoiceItemList = choiceItemList;
    }

    public void setAnswerMultipleStr(String str) {
        mAnswerMultipleStr = str;
    }

    /**
     * Reads back the string stored by setAnswerMultipleStr; the getter carries a different name
     * from its setter.
     */
    public String getRightAnswerMultipleStr() {
        return mAnswerMultipleStr;
    }
}
