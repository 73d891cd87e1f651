/*
 * Runs a timed practice exam. It fetches a random set of questions from the server, shows them one
 * at a time, grades each answer in place, then posts the number of correct answers as points and
 * shows a summary dialog. onCreate records the start time and calls initData, whose response is
 * parsed into mSubjects. initView then draws the question at mOnNum with a fresh adapter over that
 * question's ChoiceItem list. The confirm button alternates, through firstClickSure, between
 * grading the current question and moving to the next one. Finishing the last question, or
 * confirming the exit dialog from either back control, calls initPaperResultInfo, which totals the
 * right and wrong counters and sends them.
 */
package com.project.bhpolice.ui.qualifications;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.helin.loadinglayout.LoadingLayout;
import com.project.bhpolice.R;
import com.project.bhpolice.adapter.AbsAdapter;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.bean.ChoiceItem;
import com.project.bhpolice.bean.Subject;
import com.project.bhpolice.commonality.BHApplication;
import com.project.bhpolice.ui.laws.LawsContentActivity;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.SharedPreUtils;
import com.project.bhpolice.utils.StatusBarUtils;
import com.project.bhpolice.utils.StringUtil;
import com.project.bhpolice.utils.TimeUtil;
import com.project.bhpolice.utils.ToastUtils;
import com.project.bhpolice.view.PaperResultDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the whole exam session in fields: the question list, the current index, the grading phase
 * and six right/wrong counters. These stay in memory until initPaperResultInfo reads them.
 */
public class SimulationSubjectActivity extends AppCompatActivity {


    /**
     * These view fields are filled by ButterKnife.bind in onCreate, so they can only be used after
     * that call.
     */
    @BindView(R.id.subject_title_back_linear)
    LinearLayout mBackLinear;
    @BindView(R.id.subject_collection_linear)
    LinearLayout mCollectionLinear;
    @BindView(R.id.subject_collection_iv)
    ImageView mCollectionIv;
    @BindView(R.id.subject_collection_tv)
    TextView mCollectionTv;
    @BindView(R.id.subject_question_tv)
    TextView mQusetionTv;
    @BindView(R.id.subject_choice_list)
    ListView mChoiceList;
    @BindView(R.id.subject_onnum_tv)
    TextView mOnNumTv;
    @BindView(R.id.subject_allnum_tv)
    TextView mAllNumTv;
    @BindView(R.id.subject_type_tv)
    TextView mTypeTv;
    @BindView(R.id.subject_sure_tv)
    TextView mSureTv;
    @BindView(R.id.subject_answer_right_explain_tv)
    TextView mRightAnswerExplainTv;
    @BindView(R.id.subject_title_relative)
    RelativeLayout mTitleRelative;
    /**
     * The answer panel is made visible only when a confirm tap actually grades a question, and is
     * hidden again when moving to the next one.
     */
    @BindView(R.id.subject_answer_linear)
    LinearLayout mAnswerLinear;
    /**
     * Switches between the loading, empty, content and state views around the question request in
     * initData.
     */
    @BindView(R.id.subject_loading)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.subject_answer_right_tv)
    TextView mRightAnswerTv;


    /**
     * Replaced by initView for every question and used for all three question types. Grading
     * changes ChoiceItem states in the current subject's list and calls notifyDataSetChanged on
     * this adapter to redraw them.
     */
    private AbsAdapter<ChoiceItem> singleAdapter;
    private String mScqType = ""; // 模拟考试传 7
    /**
     * initData also uses this field as scratch while parsing, so it only holds the shown
     * question's answer after initView reloads it from that Subject.
     */
    private int mRightAnswer = 0; // 单选、判断题正确答案
    /**
     * True while the confirm button grades the current question; false once it has been graded and
     * the button advances instead.
     */
    boolean firstClickSure=true; // 是否第一次点击确定按钮
    private String rightAnswerExplan = ""; // 正确答案解释
    /**
     * Filled only by initData in response order; its index is the question number minus one.
     */
    private List<Subject> mSubjects = new ArrayList<>(); // 随机题目集合
    private String mPaperId = ""; // 试卷id
    /**
     * Zero-based index into mSubjects of the question on screen; initView shows it plus one.
     */
    int mOnNum = 0;// 当前答题顺序号
    private String startTime="";// 答题开始时间
    private String endTime="";// 答题结束时间

    /**
     * The six counters are only incremented by grading, one per graded question, and only read
     * when the results are submitted.
     */
    private int mSingleRightNum=0; // 正确单选题数量
    private int mSingleFalseNum=0; // 错误单选题数量

    private int mMultipleRightNum=0; // 正确多选题数量
    private int mMultipleFalseNum=0; // 错误多选题数量

    private int mJqRightNum=0; // 正确判断题数量
    private int mJqFalseNum=0; // 错误判断题数量
    private String mResult=""; // 模拟结果
    private String mIntegral=""; // 获得积分
    private String mCostTimeStr=""; // 答题时间
    private String mUserId = ""; // 用户id

    /**
     * Set only in initPaperResultInfo from startTime and endTime, then formatted into mCostTimeStr
     * for the dialog.
     */
    private int costTimeMiao=0;// 答题耗时秒值
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);
        BHApplication.addActivity(this);
        // Binding must come after setContentView, because ButterKnife looks the bound ids up in
        // the inflated layout.
        ButterKnife.bind(this);


        StatusBarUtils.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.marginStatus(this, mTitleRelative);


        // The same fixed type is sent as scqType when fetching questions and as type when posting
        // the points.
        mScqType = "7";

        // Read once per session; an empty string is the fallback when no user id is stored, and it
        // is sent as is.
        mUserId = SharedPreUtils.getInstance().getString("userId", "");


        // The start time is taken before the question request is sent, so the measured duration
        // includes loading time.
        startTime=TimeUtil.getStrDate(LawsContentActivity.class);
        // The request is asynchronous; all question views are filled later in its onSuccess
        // callback.
        initData();

    }

    /**
     * 根据题目类型初始化
     */
    private void initView(int i) {
        // With no parsed questions nothing is drawn, so the call made right after an
        // all-unsupported response does no harm.
        if (!mSubjects.isEmpty()) {
            // initData only builds types 0, 1 and 2, so the 3 and 4 labels are not reached from
            // the list it fills.
            switch (mSubjects.get(i).getSubjectType()) {
                case "0":
                    mTypeTv.setText("单选题");
                    mChoiceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    break;
                case "1":
                    mTypeTv.setText("多选题");
                    //设置ListView的item可多选
                    mChoiceList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                    break;
                case "2":
                    mTypeTv.setText("判断题");
                    mChoiceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    break;
                case "3":
                    mTypeTv.setText("问答题");
                    mChoiceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    break;
                case "4":
                    mTypeTv.setText("填空题");
                    mChoiceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    break;
            }
            mQusetionTv.setText(mSubjects.get(i).getSubjectName());
            // A zero-based index is shown one-based, so index 0 of 20 questions reads "1" and
            // "/20".
            mOnNumTv.setText(i + 1 + "");
            mAllNumTv.setText("/" + mSubjects.size());


            // Grading of single-choice and true/false questions reads mRightAnswer, so it must be
            // reset here from the question being shown.
            mRightAnswer = mSubjects.get(i).getAnswer();

            // The adapter wraps the subject's own ChoiceItem list, so state changes that grading
            // makes on that list appear after notifyDataSetChanged.
            singleAdapter = new AbsAdapter<ChoiceItem>(this, mSubjects.get(i).getChoiceItemList(), R.layout.item_lv_single_choice) {
                @SuppressLint("ResourceType")
                @Override
                public void showData(ViewHolder vh, final ChoiceItem item, final int position) {
                    TextView mChoiceTextTv = vh.getView(R.id.tv_single_choice);
                    // Text and state are read through the captured question index i, which points
                    // at the same list the adapter was built with.
                    mChoiceTextTv.setText(mSubjects.get(i).getChoiceItemList().get(position).getText());
                    // NORMAL keeps the selector resources for an unanswered option; TRUE turns the
                    // option green and bold, FALSE turns it red and bold.
                    switch (mSubjects.get(i).getChoiceItemList().get(position).getState()) {
                        case NORMAL:
                            mChoiceTextTv.setTextColor(getResources().getColorStateList(R.drawable.hideable_text_color_selector));
                            mChoiceTextTv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                            mChoiceTextTv.setBackground(getDrawable(R.drawable.checkable_selector));
                            break;
                        case TRUE:
                            //在这里可以对正确的选项做一些处理
                            mChoiceTextTv.setTextColor(ContextCompat.getColor(SimulationSubjectActivity.this, R.color.colorGreenPrimaryDark));
                            mChoiceTextTv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                            mChoiceTextTv.setBackground(getDrawable(R.drawable.greentint_bg_radius5));
                            break;
                        case FALSE:
                            //在这里可以对错误的选项做一些处理
                            mChoiceTextTv.setTextColor(ContextCompat.getColor(SimulationSubjectActivity.this, R.color.colorRedPrimaryDark));
                            mChoiceTextTv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                            mChoiceTextTv.setBackground(getDrawable(R.drawable.redtint_bg_radius5));
                            break;
                    }
                }
            };
            mChoiceList.setAdapter(singleAdapter);
        }

    }

    private void initData() {
        // The request body carries only the question type.
        Map map = new HashMap();
        map.put("scqType", mScqType);

        new OkHttpUtil(this).post(APPUrl.URL + "exam/qryQuesByrand",
                map, new OkHttpUtil.HttpCallback() {
                    @Override
                    public void onSuccess(String json) throws JSONException {
                        // Only the exact text "[]" counts as empty here; any other body goes to
                        // the JSONArray parser, whose JSONException propagates out of onSuccess.
                        if (!json.equals("[]")) {
                            JSONArray jsonArray = new JSONArray(json);
                            // Questions are appended in array order, which becomes the order the
                            // user answers them in.
                            for (int position = 0; position < jsonArray.length(); position++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(position);
                                // 根据返回题目类型赋值到页面
                                String subjectType = jsonObject.getString("type");

                                Subject subject = new Subject();
                                String subjectName = "";
                                String rightAnswerMult = "";  // 多选题正确答案
                                List<ChoiceItem> choiceItemList = new ArrayList<>();
                                // Entries whose type is not 0, 1 or 2 match no case and are
                                // dropped, so the question count only includes kept entries.
                                switch (subjectType) {
                                    case "0": // 单选题
                                        subjectName = jsonObject.optString("name");
                                        // A single-choice question always gets exactly four
                                        // options A to D, even when an option text is empty.
                                        ChoiceItem choiceItemA = new ChoiceItem();
                                        choiceItemA.setState(ChoiceItem.ChoiceState.NORMAL);
                                        choiceItemA.setText(jsonObject.optString("opa"));

                                        ChoiceItem choiceItemB = new ChoiceItem();
                                        choiceItemB.setState(ChoiceItem.ChoiceState.NORMAL);
                                        choiceItemB.setText(jsonObject.optString("opb"));

                                        ChoiceItem choiceItemC = new ChoiceItem();
                                        choiceItemC.setState(ChoiceItem.ChoiceState.NORMAL);
                                        choiceItemC.setText(jsonObject.optString("opc"));

                                        ChoiceItem choiceItemD = new ChoiceItem();
                                        choiceItemD.setState(ChoiceItem.ChoiceState.NORMAL);
                                        choiceItemD.setText(jsonObject.optString("opd"));

                                        choiceItemList.add(choiceItemA);
                                        choiceItemList.add(choiceItemB);
                                        choiceItemList.add(choiceItemC);
                                        choiceItemList.add(choiceItemD);
                                        // The answer letter becomes the option index, for example
                                        // "C" gives 2.
                                        switch (jsonObject.optString("answ")) {
                                            case "A":
                                                mRightAnswer = 0;
                                                break;
                                            case "B":
                                                mRightAnswer = 1;
                                                break;
                                            case "C":
                                                mRightAnswer = 2;
                                                break;
                                            case "D":
                                                mRightAnswer = 3;
                                                break;
                                        }
                                        // optString returns the text "null" for a JSON null, which
                                        // is why the display code later blanks that value.
                                        rightAnswerExplan = jsonObject.optString("ANALYSIS");

                                        subject.setSubjectType(subjectType);
                                        subject.setSubJectName(subjectName);
                                        subject.setChoiceItemList(choiceItemList);
                                        subject.setAnswer(mRightAnswer);
                                        subject.setmSubjectExplan(rightAnswerExplan);
                                        mSubjects.add(subject);

                                        break;
                                    case "1":  // 多选题
                                        subjectName = jsonObject.optString("name");

                                        ChoiceItem choiceItemTA = new ChoiceItem();
                                        choiceItemTA.setState(ChoiceItem.ChoiceState.NORMAL);
                                        choiceItemTA.setText(jsonObject.optString("opa"));

                                        ChoiceItem choiceItemTB = new ChoiceItem();
                                        choiceItemTB.setState(ChoiceItem.ChoiceState.NORMAL);
                                        choiceItemTB.setText(jsonObject.optString("opb"));

                                        ChoiceItem choiceItemTC = new ChoiceItem();
                                        choiceItemTC.setState(ChoiceItem.ChoiceState.NORMAL);
                                        choiceItemTC.setText(jsonObject.optString("opc"));

                                        ChoiceItem choiceItemTD = new ChoiceItem();
                                        choiceItemTD.setState(ChoiceItem.ChoiceState.NORMAL);
                                        choiceItemTD.setText(jsonObject.optString("opd"));

                                        ChoiceItem choiceItemTE = new ChoiceItem();
                                        choiceItemTE.setState(ChoiceItem.ChoiceState.NORMAL);
                                        choiceItemTE.setText(jsonObject.optString("ope"));

                                        ChoiceItem choiceItemTF = new ChoiceItem();
                                        choiceItemTF.setState(ChoiceItem.ChoiceState.NORMAL);
                                        choiceItemTF.setText(jsonObject.optString("opf"));
                                        // Multiple-choice options go into their own list rather
                                        // than choiceItemList, and this list becomes the subject's
                                        // options.
                                        List<ChoiceItem> choiceItemTF2=new ArrayList<>();
                                        // 选项顺序与答案下标 A=0 ... F=5 对应
                                        choiceItemTF2.add(choiceItemTA);
                                        choiceItemTF2.add(choiceItemTB);
                                        choiceItemTF2.add(choiceItemTC);
                                        choiceItemTF2.add(choiceItemTD);
                                        // Options E and F are added only when StringUtil.isNull
                                        // rejects their text, so a question has four to six
                                        // options.
                                        if(!StringUtil.isNull(jsonObject.optString("ope"))){
                                            choiceItemTF2.add(choiceItemTE);
                                        }
                                        if(!StringUtil.isNull(jsonObject.optString("opf"))){
                                            choiceItemTF2.add(choiceItemTF);
                                        }

                                        rightAnswerMult = jsonObject.optString("answ");
                                        // The letters are tested in fixed A to F order, so the
                                        // indexes always come out ascending whatever order the
                                        // answer string uses. For example "DB" gives [1, 3], and a
                                        // repeated letter is added once. This sorted list is what
                                        // grading compares against.
                                        List<Integer> rightAnswerList = new ArrayList<>();
                                        if (rightAnswerMult.indexOf("A") != -1) {
                                            rightAnswerList.add(0);
                                        }
                                        if (rightAnswerMult.indexOf("B") != -1) {
                                            rightAnswerList.add(1);
                                        }
                                        if (rightAnswerMult.indexOf("C") != -1) {
                                            rightAnswerList.add(2);
                                        }
                                        if (rightAnswerMult.indexOf("D") != -1) {
                                            rightAnswerList.add(3);
                                        }
                                        if (rightAnswerMult.indexOf("E") != -1) {
                                            rightAnswerList.add(4);
                                        }
                                        if (rightAnswerMult.indexOf("F") != -1) {
                                            rightAnswerList.add(5);
                                        }
                                        rightAnswerExplan = jsonObject.optString("ANALYSIS");

                                        subject.setSubjectType(subjectType);
                                        subject.setSubJectName(subjectName);
                                        subject.setChoiceItemList(choiceItemTF2);
                                        // The index list is used for grading, and the answer
                                        // string from "answ" is kept for display in the answer
                                        // panel.
                                        subject.setAnswerMultiple(rightAnswerList);
                                        subject.setAnswerMultipleStr(rightAnswerMult);
                                        subject.setmSubjectExplan(rightAnswerExplan);

                                        mSubjects.add(subject);
                                        break;
                                    case "2": // 判断题
                                        subjectName = jsonObject.optString("name");

                                        // True/false questions get two fixed options, 对 at index 0
                                        // and 错 at index 1, matching "answ" values "0" and "1".
                                        ChoiceItem choiceItemTR = new ChoiceItem();
                                        choiceItemTR.setState(ChoiceItem.ChoiceState.NORMAL);
                                        choiceItemTR.setText("对");

                                        ChoiceItem choiceItemFalse = new ChoiceItem();
                                        choiceItemFalse.setState(ChoiceItem.ChoiceState.NORMAL);
                                        choiceItemFalse.setText("错");

                                        choiceItemList.add(choiceItemTR);
                                        choiceItemList.add(choiceItemFalse);
                                        switch (jsonObject.optString("answ")) {
                                            case "0":
                                                mRightAnswer = 0;
                                                break;
                                            case "1":
                                                mRightAnswer = 1;
                                                break;
                                        }
                                        rightAnswerExplan = jsonObject.optString("ANALYSIS");

                                        subject.setSubjectType(subjectType);
                                        subject.setSubJectName(subjectName);
                                        subject.setChoiceItemList(choiceItemList);
                                        subject.setAnswer(mRightAnswer);
                                        subject.setmSubjectExplan(rightAnswerExplan);
                                        mSubjects.add(subject);

                                        break;
                                }
                            }
                            // mOnNum is still 0 here, so the first question is drawn as soon as
                            // parsing ends.
                            initView(mOnNum);
                            if (mSubjects.isEmpty()) {//没有可显示的题型时同样显示为空
                                mLoadingLayout.showEmpty("暂无试题...");
                            } else {
                                mLoadingLayout.showContent();
                            }
                        } else {
                            mLoadingLayout.showEmpty("暂无试题...");
                        }
                    }

                    @Override
                    public void onStart() {
                        // Shows the loading view while the question request runs.
                        mLoadingLayout.showLoading();

                    }

                    @Override
                    public void onError(String error) {
                        // On a failed request the loading layout switches to its state view, and
                        // no questions are loaded.
                        mLoadingLayout.showState();
                    }
                });
    }

    @SuppressLint("ResourceType")
    @OnClick({R.id.subject_sure_tv, R.id.subject_title_back_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.subject_sure_tv:
                if (firstClickSure) { // 如果是第一次点击确定按钮
                    // Each of the three type checks below runs independently; at most one matches
                    // the current question.
                    if (mSubjects.get(mOnNum).getSubjectType().equals("0")) { // 单选题
                        // In single-choice mode ListView returns -1 when nothing is checked, so
                        // the toast is shown and the question stays in the grading phase.
                        if(mChoiceList.getCheckedItemPosition()<0){
                            ToastUtils.showErrorToasty(this,"请选择答案后提交");
                        }else{
                            // The phase flips before marking, so the next confirm tap advances
                            // instead of grading again.
                            firstClickSure=false;
                            mSureTv.setText("下一题");
                            // For example, with answer B (1) and option C (2) picked, option 1
                            // becomes TRUE, option 2 becomes FALSE and the wrong count rises by
                            // one.
                            if(mChoiceList.getCheckedItemPosition()==mRightAnswer){
                                mSubjects.get(mOnNum).getChoiceItemList().get(mRightAnswer).setState(ChoiceItem.ChoiceState.TRUE);
                                singleAdapter.notifyDataSetChanged();
                                mSingleRightNum++;
                            }else{
                                mSubjects.get(mOnNum).getChoiceItemList().get(mRightAnswer).setState(ChoiceItem.ChoiceState.TRUE);
                                mSubjects.get(mOnNum).getChoiceItemList().get(mChoiceList.getCheckedItemPosition()).setState(ChoiceItem.ChoiceState.FALSE);
                                singleAdapter.notifyDataSetChanged();
                                mSingleFalseNum++;
                            }
                            mAnswerLinear.setVisibility(View.VISIBLE);

                        }
                    }

                    if (mSubjects.get(mOnNum).getSubjectType().equals("1")) { // 多选题
                        // Despite its name, this list holds the user's checked positions, not the
                        // correct ones.
                        List<Integer> rightAnswerList = new ArrayList<>(); // 多选题， 存储选中的答案
                        for (int i = 0; i < mSubjects.get(mOnNum).getChoiceItemList().size(); i++) {
                            // Positions never checked read as false from the SparseBooleanArray.
                            // Scanning ascending keeps the picks sorted the same way as the parsed
                            // answer list.
                            if (mChoiceList.getCheckedItemPositions().get(i)) {
                                rightAnswerList.add(i);
                            }
                        }
                        if(rightAnswerList.size()>0){ // 至少选中一项才进行判定，进入下一步
                            firstClickSure=false;
                            mSureTv.setText("下一题");
                            // List.equals needs the same indexes in the same order, which the
                            // sorted lists turn into an exact-set match. For example, with answer
                            // [0, 2], picking A and C counts as right, while picking only A counts
                            // as wrong.
                            if (rightAnswerList.equals(mSubjects.get(mOnNum).getAnswerMultiple())) { // 如果全选正确
                                mMultipleRightNum++;
                                for (int i = 0; i < mSubjects.get(mOnNum).getAnswerMultiple().size(); i++) {
                                    mSubjects.get(mOnNum).getChoiceItemList().get(mSubjects.get(mOnNum).getAnswerMultiple().get(i)).setState(ChoiceItem.ChoiceState.TRUE);
                                    singleAdapter.notifyDataSetChanged();
                                }
                            } else {  // 多选选项判断
                                // On a wrong set every pick is marked FALSE, including any that
                                // belong to the answer. The correct options keep their normal
                                // look, and the letters appear in the answer panel instead.
                                mMultipleFalseNum++;
                                for (int i = 0; i < rightAnswerList.size(); i++) {
                                    mSubjects.get(mOnNum).getChoiceItemList().get(rightAnswerList.get(i)).setState(ChoiceItem.ChoiceState.FALSE);
                                    singleAdapter.notifyDataSetChanged();
                                }
                            }
                            mAnswerLinear.setVisibility(View.VISIBLE);
                        }else{
                            ToastUtils.showErrorToasty(this,"请选择答案后提交");
                        }

                    }

                    // True/false grading follows the same rule as single choice, using the index
                    // loaded into mRightAnswer.
                    if (mSubjects.get(mOnNum).getSubjectType().equals("2")) { // 判断题

                        if(mChoiceList.getCheckedItemPosition()<0){
                            ToastUtils.showErrorToasty(this,"请选择答案后提交");
                        }else{
                            firstClickSure=false;
                            mSureTv.setText("下一题");
                            if(mChoiceList.getCheckedItemPosition()==mRightAnswer){
                                mSubjects.get(mOnNum).getChoiceItemList().get(mRightAnswer).setState(ChoiceItem.ChoiceState.TRUE);
                                singleAdapter.notifyDataSetChanged();
                                mJqRightNum++;
                            }else{ // 判断题和单选题数据相同，可以通用
                                mSubjects.get(mOnNum).getChoiceItemList().get(mRightAnswer).setState(ChoiceItem.ChoiceState.TRUE);
                                mSubjects.get(mOnNum).getChoiceItemList().get(mChoiceList.getCheckedItemPosition()).setState(ChoiceItem.ChoiceState.FALSE);
                                singleAdapter.notifyDataSetChanged();
                                mJqFalseNum++;
                            }
                            mAnswerLinear.setVisibility(View.VISIBLE);

                        }
                    }


                    Log.e("subject","题目类型 ==="+mSubjects.get(mOnNum).getSubjectType());
                    // The answer texts are filled even when validation above rejected the tap. The
                    // panel stays hidden in that case, because only a graded branch makes it
                    // visible.
                    if (mSubjects.get(mOnNum).getSubjectType().equals("0")) { // 单选显示页面
                        // Single-choice parsing only yields 0 to 3, so the E and F branches are
                        // not reached from initData's data.
                        switch (mRightAnswer) { // 显示正确答案
                            case 0:
                                mRightAnswerTv.setText("正确答案：  A");
                                break;
                            case 1:
                                mRightAnswerTv.setText("正确答案：  B");
                                break;
                            case 2:
                                mRightAnswerTv.setText("正确答案：  C");
                                break;
                            case 3:
                                mRightAnswerTv.setText("正确答案：  D");
                                break;
                            case 4:
                                mRightAnswerTv.setText("正确答案：  E");
                                break;
                            case 5:
                                mRightAnswerTv.setText("正确答案：  F");
                                break;
                        }

                        // 显示答案解析
                        rightAnswerExplan = mSubjects.get(mOnNum).getmSubjectExplan();
                        // Replaces the literal "null" that optString produces for a JSON null, so
                        // no text is shown for a missing explanation.
                        if (rightAnswerExplan.equals("null")) {
                            rightAnswerExplan = "";
                        }
                        mRightAnswerExplainTv.setText(rightAnswerExplan);
                    }
                    if (mSubjects.get(mOnNum).getSubjectType().equals("1")) { // 多选显示页面
                        // The subject's stored multiple-answer string is shown as is, without the
                        // "正确答案" prefix used by the other types.
                        mRightAnswerTv.setText(mSubjects.get(mOnNum).getRightAnswerMultipleStr()); // 显示答案
                        // 显示答案解析
                        rightAnswerExplan = mSubjects.get(mOnNum).getmSubjectExplan();
                        if (rightAnswerExplan.equals("null")) {
                            rightAnswerExplan = "";
                        }
                        mRightAnswerExplainTv.setText(rightAnswerExplan);
                    }
                    if (mSubjects.get(mOnNum).getSubjectType().equals("2")) { // 判断显示页面
                        // Index 0 is shown as 对 and 1 as 错, the same mapping used when parsing
                        // "answ".
                        switch (mRightAnswer) { // 显示正确答案
                            case 0:
                                mRightAnswerTv.setText("正确答案：  对");
                                break;
                            case 1:
                                mRightAnswerTv.setText("正确答案：  错");
                                break;
                        }
                        // 显示答案解析
                        rightAnswerExplan = mSubjects.get(mOnNum).getmSubjectExplan();
                        if (rightAnswerExplan.equals("null")) {
                            rightAnswerExplan = "";
                        }
                        mRightAnswerExplainTv.setText(rightAnswerExplan);
                    }
                }else { // 答题下一题
                    // The condition amounts to mOnNum >= size - 1. A tap after the last question
                    // has been graded submits the results instead of advancing.
                    if (mOnNum > mSubjects.size() - 1 || mOnNum == mSubjects.size() - 1) {
                        // 上传模拟结果到服务器
                        initPaperResultInfo();
                        return;
                    }
                    // The phase, panel and button label are reset before the index moves, so the
                    // next question starts in the grading phase.
                    firstClickSure = true;
                    mAnswerLinear.setVisibility(View.GONE);
                    mSureTv.setText("确定");
                    mOnNum++;
                    singleAdapter.notifyDataSetChanged();
                    initView(mOnNum);
                }

                break;
            case R.id.subject_title_back_linear:
                // Confirming exit submits the results counted so far. The activity itself is
                // closed only from the result dialog or after a failed upload.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("温馨提示:");
                builder.setMessage("是否退出模拟答题");
                //设置正面按钮
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        initPaperResultInfo();
                    }
                });
                //设置反面按钮
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling leaves the exam where it was.
                        dialog.dismiss();
                    }
                });
                builder.show();

                break;
        }
    }

    /**
     * 上传统计结果到服务器
     */
    private void initPaperResultInfo() {
        // The duration in seconds is computed by TimeUtil from the start and end time strings.
        endTime=TimeUtil.getStrDate(LawsContentActivity.class);
        costTimeMiao=TimeUtil.getTimeExpend(SimulationSubjectActivity.class,startTime,endTime);
        mCostTimeStr=TimeUtil.getTimeExpendToString(costTimeMiao);
        // Questions never graded count as neither right nor wrong. For example, leaving after
        // grading 5 of 20 with 3 correct gives 3 right and 2 wrong.
        final int allRightNum=mSingleRightNum+mMultipleRightNum+mJqRightNum;
        Log.e("subject","单选答对 ==="+mSingleRightNum);
        Log.e("subject","多选答对 ==="+mMultipleRightNum);
        Log.e("subject","判断答对 ==="+mJqRightNum);

        final int allFalseNum=mSingleFalseNum+mMultipleFalseNum+mJqFalseNum;
        Log.e("subject","单选答错 ==="+mSingleFalseNum);
        Log.e("subject","多选答错 ==="+mMultipleFalseNum);
        Log.e("subject","判断答错 ==="+mJqFalseNum);



        Map map = new HashMap();
        map.put("userId", mUserId);
        // The points sent equal the number of right answers, so 12 correct answers post 12.
        map.put("nums", allRightNum);  // 获得积分
        map.put("type", mScqType);

        new OkHttpUtil(this).post(APPUrl.URL + "integral/insertIntegral",
                map, new OkHttpUtil.HttpCallback() {
                    @Override
                    public void onSuccess(String json) throws JSONException {
                        JSONObject object = new JSONObject(json);
                        // Only respCode "0" opens the result dialog; any other code shows respDesc
                        // and leaves the exam screen open.
                        if(object.optString("respCode").equals("0")){
                            mResult="";
                            mIntegral=String.valueOf(allRightNum);
                            // 模拟结果弹框
                            final PaperResultDialog paperResultDialog=new PaperResultDialog(SimulationSubjectActivity.this,mResult,String.valueOf(allRightNum),String.valueOf(allFalseNum),mCostTimeStr,mIntegral);
                            paperResultDialog.show();
                            // Touching outside does not close the dialog, so its back text, which
                            // also finishes the activity, is the way out.
                            paperResultDialog.setCanceledOnTouchOutside(false);// 设置点击屏幕Dialog不消失

                            paperResultDialog.getWindow().findViewById(R.id.paper_result_dialog_back_tv).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Finishing the activity first and then dismissing the dialog
                                    // closes both.
                                    finish();
                                    paperResultDialog.dismiss();
                                }
                            });

                        }else{
                            ToastUtils.showErrorToasty(SimulationSubjectActivity.this,object.optString("respDesc"));
                        }

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(String error) {
                        // On a failed upload the activity closes, and the session's counts are not
                        // kept.
                        finish();
                        ToastUtils.showErrorToasty(SimulationSubjectActivity.this,"获取结果失败，请稍后重试");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action of the back key is handled. Returning true consumes it, so the
        // activity is not closed by default and the user goes through the same exit dialog as the
        // title back control.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("温馨提示:");
            builder.setMessage("是否退出模拟答题");
            //设置正面按钮
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    initPaperResultInfo();
                }
            });
            //设置反面按钮
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
            return true;
        }

        // Every other key keeps the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
