/*
 * Shows the details of an exam paper and lets the user start it. These details are the name, total
 * score and time, the count and per-question score for each question type, and the author. All
 * data arrives through the long constructor and is rendered in onCreate, which also loads the
 * stored user id. Tapping the start label posts the user, paper and type to a check endpoint. On
 * success, type "6" opens the timed online test only inside its start/end window, type "8" opens
 * the ordinary subject screen, and the dialog is dismissed as soon as the request is sent.
 */
package com.project.bhpolice.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.project.bhpolice.R;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.ui.SubjectActivity;
import com.project.bhpolice.ui.onlinetest.OnlineTestSubjectActivity;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.SharedPreUtils;
import com.project.bhpolice.utils.TimeUtil;
import com.project.bhpolice.utils.ToastUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaperInfoDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    /**
     * scqType picks the branch in onClick: "6" is the windowed online test and "8" the ordinary
     * paper; mIsRandom is only forwarded to the online-test screen.
     */
    private String mScqType, mPaperId, mIsRandom;
    private TextView mPaperNameTv;//试卷名称
    private TextView mPaperTScoresTv;//试卷总分
    private TextView mPaperTimeTv;//试卷时间
    private TextView mPaperScqNumTv;//单选题数量
    private TextView mPaperScqSScoresTv;//单选题每题分值
    private TextView mPaperMulNumTv;//多选题数量
    private TextView mPaperMulScoresTv;//多选题每题分值
    private TextView mPaperJqNumTv;//判断题数量
    private TextView mPaperJqScoresTv;//判断题每题分值
    private TextView mPaperCreateByTv;
    private TextView mPaperStartTv;
    private String mPaperName;//试卷名称
    private String mPaperTScores;//试卷总分
    private String mPaperTime;//试卷时间
    private String mPaperScqNum;//单选题数量
    private String mPaperScqSScores;//单选题每题分值
    private String mPaperMulNum;//多选题数量
    private String mPaperMulScores;//多选题每题分值
    private String mPaperJqNum;//判断题数量
    private String mPaperJqScores;//判断题每题分值
    private String mCreatBy;
    /**
     * Read from SharedPreUtils in onCreate, empty when nothing was saved, and sent as-is to the
     * server.
     */
    private String mUserId;
    /**
     * Only used for type "6", to decide whether the current time falls inside the exam window.
     */
    private String mStartTimeStr;
    private String mEndTimeStr;

    public PaperInfoDialog(@NonNull Context context) {
        super(context);

    }

    public PaperInfoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PaperInfoDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Only this constructor sets mContext and the paper fields, and onCreate inflates with
     * mContext, so the dialog must be built through this one; it also fixes the dialog style.
     */
    public PaperInfoDialog(Context context, String scqType, String isRandom, String paperId, String paperName, String paperTime,
                           String paperTScores, String paperScqNum, String paperScqSScores, String paperMulNum, String paperMulScores,
                           String paperJqNum, String paperJqScores, String creatBy, String startTimeStr, String endTimeStr) {
        super(context, R.style.My_Dialog_Style);
        mContext = context;
        mScqType = scqType;
        mIsRandom = isRandom;
        mPaperId = paperId;
        mPaperName = paperName;
        mPaperTime = paperTime;
        mPaperTScores = paperTScores;
        mPaperScqNum = paperScqNum;
        mPaperScqSScores = paperScqSScores;
        mPaperMulNum = paperMulNum;
        mPaperMulScores = paperMulScores;
        mPaperJqNum = paperJqNum;
        mPaperJqScores = paperJqScores;
        mCreatBy = creatBy;
        mEndTimeStr = endTimeStr;
        mStartTimeStr = startTimeStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and set as content before initView looks up its children.
        View v = View.inflate(mContext, R.layout.paper_info_dialog, null);
        setContentView(v);
        initView(v);
        // Loaded after the views are set up but before any click can arrive, because onClick sends
        // it.
        mUserId = SharedPreUtils.getInstance().getString("userId", "");
    }

    private void initView(View v) {
        mPaperNameTv = v.findViewById(R.id.paper_info_name_tv);
        mPaperNameTv.setText(mPaperName);
        mPaperTScoresTv = v.findViewById(R.id.paper_info_paperTScores_tv);
        mPaperTScoresTv.setText("总分：" + mPaperTScores);
        mPaperTimeTv = v.findViewById(R.id.paper_info_paperTime_tv);
        // paperTime is in minutes and is converted to milliseconds for formatting: "90" becomes
        // 90*60*1000 = 5,400,000 ms, and a non-numeric value throws NumberFormatException here.
        mPaperTimeTv.setText("考试时间：" + TimeUtil.formatTimeTOdhms(Integer.parseInt(mPaperTime) * 60 * 1000));

        mPaperScqNumTv = v.findViewById(R.id.paper_info_scqNum_tv);
        mPaperScqNumTv.setText("单选题：" + mPaperScqNum);
        mPaperScqSScoresTv = v.findViewById(R.id.paper_info_scqSScores_tv);
        mPaperScqSScoresTv.setText("单选题每道分值：" + mPaperScqSScores);
        mPaperMulNumTv = v.findViewById(R.id.paper_info_mulNum_tv);
        mPaperMulNumTv.setText("多选题：" + mPaperMulNum);
        mPaperMulScoresTv = v.findViewById(R.id.paper_info_mulScores_tv);
        mPaperMulScoresTv.setText("多选题每道分值：" + mPaperMulScores);
        mPaperJqNumTv = v.findViewById(R.id.paper_info_jqNum_tv);
        mPaperJqNumTv.setText("判断题：" + mPaperJqNum);
        mPaperJqScoresTv = v.findViewById(R.id.paper_info_jqSScores_tv);
        mPaperJqScoresTv.setText("判断题每道分值：" + mPaperJqScores);
        mPaperCreateByTv = v.findViewById(R.id.paper_info_creatby_tv);
        mPaperCreateByTv.setText("出题人：" + mCreatBy);
        mPaperStartTv = v.findViewById(R.id.paper_info_start_tv);
        // Only the start label is clickable, with the dialog itself as the listener.
        mPaperStartTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // These three values identify the user, the paper and the question type for the server
        // check.
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUserId);
        params.put("paperId", mPaperId);
        params.put("scqType", mScqType);
        OkHttpUtil okHttpUtil = new OkHttpUtil(mContext);
        // onStart and onError are empty, so a failed request shows nothing to the user.
        okHttpUtil.post(APPUrl.URL + "exam/checkWeekByUserId", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String msg) throws JSONException {

                JSONObject object = new JSONObject(msg);
                String respDesc = object.optString("respDesc");
                // respCode "0" means the server allowed the start; any other code counts as a
                // refusal, and respDesc carries its message.
                if (object.optString("respCode").equals("0")) {
                    if (mScqType.equals("6")) {
                        //在线测试
                        Log.e("PaperInfoDialog", "mStartTimeStr ===  " +
                                mStartTimeStr);
                        // Both window bounds are parsed from the strings given to the constructor,
                        // in whatever format TimeUtil.stringtoDate accepts.
                        Date startTime = TimeUtil.stringtoDate(mStartTimeStr);
                        Log.e("PaperInfoDialog", "mEndTimeStr ===  " +
                                mEndTimeStr);
                        Date endTime = TimeUtil.stringtoDate(mEndTimeStr);
                        Log.e("PaperInfoDialog", "endTime ===  " +
                                endTime.toString());
                        Date nowTime = new Date(System.currentTimeMillis());
                        Log.e("PaperInfoDialog", "nowTime ===  " +
                                nowTime.toString());
                        // Both ends of the window are inclusive; if now equals the end time, the
                        // test still starts with zero remaining time.
                        if (nowTime.getTime() <= endTime.getTime()) {
                            // The remaining time is the end minus now, not the paper length. For a
                            // window of 09:00 to 10:00 opened at 09:30, it gives 1,800,000 ms,
                            // which the test screen receives as tureTestTimeLong alongside
                            // paperTime.
                            if (nowTime.getTime() >= startTime.getTime()) {
                                //剩余考试时间
                                long tureTestTimeLong = endTime.getTime() - nowTime.getTime();
                                Log.e("PaperInfoDialog", "tureTestTimeLong ===  " +
                                        tureTestTimeLong);
                                Intent intent = new Intent(mContext, OnlineTestSubjectActivity.class);
                                intent.putExtra("scqType", mScqType);
                                intent.putExtra("paperTime", mPaperTime);
                                intent.putExtra("paperId", mPaperId);
                                intent.putExtra("tureTestTimeLong", tureTestTimeLong);
                                intent.putExtra("mIsRandom", mIsRandom);
                                mContext.startActivity(intent);
                            } else {
                                ToastUtils.showErrorToasty(mContext, "本次考试还未开始");
                            }
                        } else {
                            ToastUtils.showErrorToasty(mContext, "本次考试时间已经结束");
                        }
                    }
                    // This is a separate if rather than an else, but the two type values cannot
                    // both match; for any other type a successful check does nothing.
                    if (mScqType.equals("8")) {
                        Intent intent = new Intent(mContext, SubjectActivity.class);
                        intent.putExtra("scqType", mScqType);//类型
                        intent.putExtra("paperTime", mPaperTime);//时间
                        intent.putExtra("paperId", mPaperId);//试卷id
                        mContext.startActivity(intent);
                    }
                } else {
                    // Refusals are shown only for the online test; for type "8" or other types,
                    // the response is dropped silently.
                    if (mScqType.equals("6")) {
                        ToastUtils.showErrorToasty(mContext, respDesc);
                    }
                }
            }

            @Override
            public void onError(String msg) {

            }
        });

        // Called right after post returns, without waiting for the callbacks, so the dialog closes
        // whatever the outcome; the callbacks still use mContext for toasts and for starting
        // screens.
        dismiss();


    }
}
