/*
 * Shows the stored user's photo, points and answer count, and opens a simulated exam when the
 * start text is tapped. onCreate binds the views and reads the userId from shared preferences.
 * onResume then requests the user record each time the screen becomes visible, so the figures
 * refresh after returning from the exam. initData and initView do nothing.
 */
package com.project.bhpolice.ui.qualifications;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.project.bhpolice.R;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.bean.JavaBean;
import com.project.bhpolice.commonality.BHApplication;
import com.project.bhpolice.commonality.BaseActivity;
import com.project.bhpolice.utils.Base64Utils;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.SharedPreUtils;
import com.project.bhpolice.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SimulationActivity extends BaseActivity {

    @BindView(R.id.title_context)
    TextView tv_title;
    @BindView(R.id.simulation_start_tv)
    TextView mStartTv;
    @BindView(R.id.simulation_cv_photo)
    CircleImageView mUserPhotoCv;
    @BindView(R.id.simulation_user_integral_tv)
    TextView mUserIntegralTv;
    @BindView(R.id.simulation_user_answertimes_tv)
    TextView mUserAnswerTimesTv;
    /**
     * Read once in onCreate, with an empty string as the default, and sent as userId on every
     * refresh.
     */
    private String mUserId = "";
    private String mScqType = "";
    private List<JavaBean> mSpecialtyDatasList = new ArrayList<>();
    private Intent mIntent;
    /**
     * Latest answer count and integral as strings, overwritten on each successful refresh.
     */
    private String  mMyAnsNum = "";
    private String  mMyIntegral = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simulation);
        BHApplication.addActivity(this);
        ButterKnife.bind(this);

        mScqType = "7";
        tv_title.setText("法律题库");

        mUserId = SharedPreUtils.getInstance().getString("userId", "");
        initData();
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so each return to
        // this screen sends a new request.
        initUserInfo();
    }

    private void initData() {
    }

    private void initUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUserId);
        // Posts userId to lawAppUserLogin/selectById and parses the reply as one JSON object.
        new OkHttpUtil(SimulationActivity.this).post(APPUrl.URL + "lawAppUserLogin/selectById", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) throws JSONException {

                JSONObject jsonObject = new JSONObject(result);

                // The xp field carries the photo as Base64 text, which Base64Utils turns into a
                // bitmap.
                mUserPhotoCv.setImageBitmap(Base64Utils.stringToBitmap(jsonObject.optString("xp")));

                // optInt falls back to 0 when integralNum is missing or not numeric, so the label
                // then shows "0"; newExaminNum is handled the same way.
                mMyIntegral = String.valueOf(jsonObject.optInt("integralNum"));
                mUserIntegralTv.setText(mMyIntegral);

                mMyAnsNum = String.valueOf(jsonObject.optInt("newExaminNum"));
                mUserAnswerTimesTv.setText(mMyAnsNum);
            }

            @Override
            public void onError(String error) {

            }
        });
    }


    private void initView() {

    }

    @OnClick(R.id.simulation_start_tv)
    public void onViewClicked(View view) {
        // Only the start text opens SimulationSubjectActivity; the id check keeps any other view
        // routed here from doing so.
        if (view.getId() == R.id.simulation_start_tv) {
            mIntent = new Intent(this, SimulationSubjectActivity.class);
            startActivity(mIntent);
        }
    }
}
