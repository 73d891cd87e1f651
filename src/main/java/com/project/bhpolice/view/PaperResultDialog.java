/*
 * Shows the outcome of a finished paper: a result text, right and wrong counts, time used and
 * points earned. The values arrive through the five-string constructor and are written into the
 * views in onCreate; nothing is fetched or computed here.
 */
package com.project.bhpolice.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.project.bhpolice.R;
import com.project.bhpolice.utils.StringUtil;

public class PaperResultDialog extends Dialog {
    private Context mContext;
    private TextView mResultInfoTv;
    private String mResult, mRightNum, mFalseNum, mCostTime, mIntegral,mUserId;
    private TextView mResultTv;
    private TextView mRightNumTv;
    private TextView mFalseNumTv;
    private TextView mCostTimeTv;
    private TextView mIntegralTv;
    private TextView mBackTv, mNextTv;

    public PaperResultDialog(@NonNull Context context) {
        super(context);

    }

    public PaperResultDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PaperResultDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Only this constructor sets mContext and the displayed values, and onCreate inflates with
     * mContext, so the dialog must be created this way; testTime_Str is shown exactly as the
     * caller formatted it.
     */
    public PaperResultDialog(Context context, String result, String rightNum, String falseNum, String testTime_Str, String extraIntegral) {
        super(context, R.style.My_Dialog_Style);
        mContext = context;
        mResult = result;
        mRightNum = rightNum;
        mFalseNum = falseNum;
        mCostTime = testTime_Str;
        mIntegral = extraIntegral;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and set as content before initView looks up its children.
        View v = View.inflate(mContext, R.layout.paper_result_dialog, null);
        setContentView(v);
        initView(v);
    }

    private void initView(View v) {
        mResultInfoTv = v.findViewById(R.id.paper_result_dialog_resultinfo_tv);
        // When StringUtil.isNull reports the result as missing, the heading label above it is
        // hidden, while the result view still receives the value.
        if (StringUtil.isNull(mResult)) {
            mResultInfoTv.setVisibility(View.GONE);
        }
        mResultTv = v.findViewById(R.id.paper_result_dialog_result_tv);
        mResultTv.setText(mResult);
        mRightNumTv = v.findViewById(R.id.paper_result_dialog_rightnum_tv);
        mRightNumTv.setText("答对数：" + mRightNum);
        mFalseNumTv = v.findViewById(R.id.paper_result_dialog_falsenum_tv);
        mFalseNumTv.setText("错题数：" + mFalseNum);
        mCostTimeTv = v.findViewById(R.id.paper_result_dialog_costtime_tv);
        mCostTimeTv.setText("用时：" + mCostTime);
        mIntegralTv = v.findViewById(R.id.paper_result_dialog_integral_tv);
        // The extra-points string is appended after a plus sign, so "5" is shown as +5.
        mIntegralTv.setText("积分 +" + mIntegral);
        mBackTv = v.findViewById(R.id.paper_result_dialog_back_tv);
        mNextTv = v.findViewById(R.id.paper_result_dialog_next_tv);


    }
}
