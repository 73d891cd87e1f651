/*
 * Shows the user's profile page: avatar, name, points and answer count, plus rows that open other
 * screens or perform a sign-in. Lazy view creation binds the layout and decides whether the
 * statistics row is visible. After that, the profile is fetched from the server whenever the
 * fragment resumes or its hidden state changes, and the reply fills the bound views. Every request
 * carries the user id read from shared preferences at view creation. Signing in posts to the
 * server and, on success, refetches the profile and shows a dialog.
 */
package com.project.bhpolice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.project.bhpolice.R;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.commonality.IntegralRulesActivity;
import com.project.bhpolice.ui.MyTestHistory.MyTestHistoryListActivity;
import com.project.bhpolice.ui.me.MyAnswerActivity;
import com.project.bhpolice.ui.me.MyQuestionActivity;
import com.project.bhpolice.ui.me.MySupportActivity;
import com.project.bhpolice.ui.me.SettingActivity;
import com.project.bhpolice.ui.me.StatisticsActivity;
import com.project.bhpolice.utils.Base64Utils;
import com.project.bhpolice.utils.LazyFragment;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.SharedPreUtils;
import com.project.bhpolice.utils.StatusBarUtils;
import com.project.bhpolice.utils.ToastUtils;
import com.project.bhpolice.view.CircleImageView;
import com.project.bhpolice.view.SignInSuccessDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MeFragment extends LazyFragment {


    /**
     * These fields are package-private because ButterKnife's binding class in the same package
     * assigns them directly; making them private would break that binding.
     */
    @BindView(R.id.fragment_top_linear)
    LinearLayout mTopLinear;
    @BindView(R.id.me_setting_relative)
    RelativeLayout mSettingRelative;
    @BindView(R.id.fragment_me_cv_photo)
    CircleImageView mUserPhotoCv;
    @BindView(R.id.fragment_me_myintegral_tv)
    TextView mMyIntegralTv;
    @BindView(R.id.fragment_me_myansnum_tv)
    TextView mMyAnsNumTv;
    @BindView(R.id.me_collection_relative)
    RelativeLayout mCollectionRelative;
    @BindView(R.id.me_testHistory_relative)
    RelativeLayout mTestHistoryRelative;
    @BindView(R.id.me_myanswer_relative)
    RelativeLayout mAnswerRelative;
    @BindView(R.id.me_myquestion_relative)
    RelativeLayout mQuestionRelative;
    @BindView(R.id.me_tongji_relative)
    RelativeLayout mTongJiRelative;
    @BindView(R.id.me_statistics_relative)
    RelativeLayout mDataRelative;
    @BindView(R.id.me_tongji_line)
    View mTongJiLine;
    @BindView(R.id.me_signin_relative)
    RelativeLayout mSignInRelative;
    @BindView(R.id.me_mysupport_relative)
    RelativeLayout mMysupportRelative;
    @BindView(R.id.me_jfgz_relative)
    RelativeLayout mJFGZRelative;
    @BindView(R.id.fragment_top_username_linear)
    LinearLayout mTopUserNameLinear;
    @BindView(R.id.fragment_me_username_tv)
    TextView mUserNameTv;
    /**
     * Reused for every navigation click; each case overwrites it before starting the activity.
     */
    private Intent mIntent;
    /**
     * Starts empty and is read once in onCreateViewLazy, then sent as userId in both requests.
     */
    private String mUserId = "";
    /**
     * Hold the last values written to the count views. optInt turns a missing or non-numeric field
     * into 0, so a reply without integralNum shows "0".
     */
    private String mMyIntegral = "";
    private String mMyAnsNum = "";

    /**
     * Order matters here. setContentView must come before ButterKnife.bind, because the views are
     * looked up under the root view it creates. The status-bar call and the visibility changes
     * both need the fields that bind fills in.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {

        Log.e("MeFragment","onCreateViewLazy");

        super.onCreateViewLazy(savedInstanceState);

        setContentView(R.layout.fragment_me);

        ButterKnife.bind(this, getRootView());

        StatusBarUtils.marginStatus(getContext(),mTopUserNameLinear);

        // Read only here, so a user id changed later in preferences is not picked up until the
        // view is created again.
        mUserId = SharedPreUtils.getInstance().getString("userId", "");

        // Only this exact stored id shows the statistics row and its divider. Any other id hides
        // both with GONE, so they take no layout space.
        if (mUserId.equals("1004")){

            mTongJiRelative.setVisibility(View.VISIBLE);

            mTongJiLine.setVisibility(View.VISIBLE);

        }else {

            mTongJiRelative.setVisibility(View.GONE);

            mTongJiLine.setVisibility(View.GONE);

        }
    }

    /**
     * Called both when hiding and when showing. The hidden flag is not checked, so the profile is
     * refetched in both directions.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.e("MeFragment","onHiddenChanged");
        super.onHiddenChanged(hidden);

        initUserInfo();

    }

    /**
     * Refetches the profile on every resume, including each return from an activity started by the
     * click handler below.
     */
    @Override
    public void onResume() {

        Log.e("MeFragment","onResume");

        super.onResume();

        initUserInfo();

    }

    /**
     * Posts userId to the selectById endpoint. On success it parses the reply as a JSON object and
     * fills the views: the xp field goes through Base64Utils.stringToBitmap, and integralNum,
     * newExaminNum and userName are written as text. Missing string fields read as empty and
     * missing numbers as 0. Errors and the start event are ignored, so a failed request leaves
     * whatever the views showed before.
     */
    private void initUserInfo() {

        Map<String, String> params = new HashMap();
        params.put("userId", mUserId);
        new OkHttpUtil(getContext()).post(APPUrl.URL + "lawAppUserLogin/selectById", params, new OkHttpUtil.HttpCallback() {

            @Override
            public void onSuccess(String result) throws JSONException {
                // A reply that is not a JSON object makes this throw JSONException out of
                // onSuccess before any view is updated.
                JSONObject jsonData = new JSONObject(result);
                String userPhoto = jsonData.optString("xp");

                mUserPhotoCv.setImageBitmap(Base64Utils.stringToBitmap(userPhoto));

                // Example: a reply of {"integralNum":12,"newExaminNum":3} shows 12 and 3, and if
                // integralNum is absent the text becomes 0.
                mMyIntegral = String.valueOf(jsonData.optInt("integralNum"));
                mMyIntegralTv.setText(mMyIntegral);

                mMyAnsNum = String.valueOf(jsonData.optInt("newExaminNum"));
                mMyAnsNumTv.setText(mMyAnsNum);

                mUserNameTv.setText(jsonData.optString("userName"));

            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * One handler serves the nine rows listed here. Each id must also appear in the binding class,
     * which attaches the listeners. The collection row is bound but absent from this list, so
     * tapping it runs nothing here.
     */
    @OnClick({R.id.me_myanswer_relative, R.id.me_setting_relative, R.id.me_myquestion_relative, R.id.me_tongji_relative,
            R.id.me_statistics_relative, R.id.me_signin_relative, R.id.me_mysupport_relative, R.id.me_jfgz_relative,
             R.id.me_testHistory_relative})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.me_myanswer_relative:
                mIntent = new Intent(getActivity(),MyAnswerActivity.class);
                startActivity(mIntent);
                break;
            case R.id.me_setting_relative:
                mIntent = new Intent(getActivity(),SettingActivity.class);
                startActivity(mIntent);
                break;
            case R.id.me_myquestion_relative:
                mIntent = new Intent(getActivity(),MyQuestionActivity.class);
                startActivity(mIntent);
                break;
            case R.id.me_signin_relative:
                signIn();  //签到
                break;
            case R.id.me_mysupport_relative:
                mIntent = new Intent(getActivity(),MySupportActivity.class);
                startActivity(mIntent);
                break;
            case R.id.me_jfgz_relative:
                mIntent = new Intent(getActivity(),IntegralRulesActivity.class);
                startActivity(mIntent);
                break;
            case R.id.me_statistics_relative: //我的数据
                mIntent = new Intent(getActivity(),StatisticsActivity.class);
                startActivity(mIntent);
                break;
            case R.id.me_testHistory_relative:
            {
                mIntent = new Intent(getActivity(), MyTestHistoryListActivity.class);
                startActivity(mIntent);
            }
                break;
            // This statistics row and the data row above both open the same StatisticsActivity.
            case R.id.me_tongji_relative:
                mIntent = new Intent(getActivity(),StatisticsActivity.class);
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Posts userId to saveSigninNum. A messageCode of "0" counts as success: the profile refetch
     * is started and the dialog opens without waiting for it. Any other code shows the server's
     * message field as a toast. A transport error shows a fixed toast asking the user to try again
     * later.
     */
    private void signIn() {
        Map<String, String> params = new HashMap();
        params.put("userId", mUserId);
        new OkHttpUtil(getContext()).post(APPUrl.URL + "lawAppUserLogin/saveSigninNum", params, new OkHttpUtil.HttpCallback() {

            @Override
            public void onSuccess(String result) throws JSONException {
                JSONObject jsonData = new JSONObject(result);
                // A missing messageCode does not equal "0", so it takes the toast path.
                if (jsonData.optString("messageCode").equals("0")) {
                    initUserInfo();
                    showSignInSuccessDialog();
                } else {

                    ToastUtils.show(getContext(), jsonData.optString("message"));

                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(getContext(), "签到失败，请稍后重试");
            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Passes the context and the current user id to the dialog and shows it at once.
     */
    private void showSignInSuccessDialog() {

        new SignInSuccessDialog(
                getContext()
                ,mUserId
        )
                .show();

    }

}
