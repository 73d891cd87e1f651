/*
 * Login screen. It fills the inputs from SharedPreUtils, and on a button tap builds a timestamp
 * and a signature and checks that neither input is empty. It then posts userId, pwd, timestamp and
 * signature to the userLogin endpoint through OkHttpUtil, with a loading dialog shown meanwhile. A
 * messageCode of "0" opens MainActivity, saves the number and finishes; any other code shows the
 * server's message as an error toast.
 */
package com.project.bhpolice.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hss01248.dialog.StyledDialog;
import com.project.bhpolice.R;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.commonality.BHApplication;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.ShaEncryptUtil;
import com.project.bhpolice.utils.SharedPreUtils;
import com.project.bhpolice.utils.StatusBarUtils;
import com.project.bhpolice.utils.StringUtil;
import com.project.bhpolice.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.login_person_et)
    EditText mPersonEt;
    @BindView(R.id.login_password_et)
    EditText mPasswordEt;
    @BindView(R.id.login_btn)
    Button mLoginBtn;
    @BindView(R.id.login_register_tv)
    TextView mRegisterTv;
    /**
     * Refreshed from the inputs on every login tap; the success callback reads mPoliceNum, not the
     * userId argument passed to login.
     */
    private String mPoliceNum = "";
    private String mPassword = "";
    private String mToken = "";
    private String mTimestamp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 被带到前台时直接结束，避免重复的登录页
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        BHApplication.addActivity(this);
        StatusBarUtils.setStatusBarTranslucent(this);//使状态栏透明
        StatusBarUtils.StatusBarLightMode(this);//设置状态图标为深色或者白色
        //填入保存在本地的警号（密码不再保存）
        mPersonEt.setText(SharedPreUtils.getInstance().getString("personEtValue", ""));
        mPasswordEt.setText(SharedPreUtils.getInstance().getString("passwordEtValue", ""));


        mRegisterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //启动注册页面
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
            }
        });

        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPoliceNum = mPersonEt.getText().toString();
                Log.e("loginactivity", "编辑框获得policeNum = " + mPoliceNum);
                mPassword = mPasswordEt.getText().toString();
                // A fresh millisecond timestamp per tap; the signature is built from this same
                // string and the number, and login sends both, so the two must stay paired.
                mTimestamp = String.valueOf(System.currentTimeMillis());
                mToken = ShaEncryptUtil.convertSignature(mTimestamp, mPoliceNum);

                // Only when StringUtil.isNull is false for both fields does a request go out;
                // otherwise a toast asks for both and nothing is sent.
                if (!StringUtil.isNull(mPoliceNum) && !StringUtil.isNull(mPassword)) {
                    login(mPoliceNum, mPassword, mTimestamp, mToken);
                } else {
                    ToastUtils.showErrorToasty(LoginActivity.this, "警号和密码不能为空");
                }
            }
        });
    }

    /**
     * onStart shows the loading dialog, and onSuccess and onError each dismiss it before anything
     * else.
     */
    private void login(final String userId, final String pwd, String timestamp, String signature) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pwd", pwd);
        params.put("timestamp", timestamp);
        params.put("signature", signature);

        OkHttpUtil okHttpUtil = new OkHttpUtil(this);
        okHttpUtil.post(APPUrl.URL + "lawAppUserLogin/userLogin", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
                StyledDialog.buildLoading("正在登录...").show();
            }

            @Override
            public void onSuccess(String result) throws JSONException {
                StyledDialog.dismissLoading();
                // A body that isn't a JSON object makes this constructor throw JSONException,
                // which onSuccess declares and passes back to OkHttpUtil.
                JSONObject jsonObject = new JSONObject(result);
                // optString returns "" when messageCode is absent, so such a reply takes the error
                // branch.
                if (jsonObject.optString("messageCode").equals("0")) {
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    intent.putExtra("userId",mPoliceNum);
                    startActivity(intent);
                    //登录成功把用户ID保存在本地，密码不保存（清掉以前存下的）
                    SharedPreUtils.getInstance().putString("userId", mPoliceNum);
                    SharedPreUtils.getInstance().putString("personEtValue", mPoliceNum);
                    SharedPreUtils.getInstance().putString("passwordEtValue", "");
                    finish();
                } else {
                    ToastUtils.showErrorToasty(LoginActivity.this, jsonObject.optString("message"));
                }
            }

            // Only dismisses the loading dialog; no toast is shown and the inputs keep what was
            // typed.
            @Override
            public void onError(String error) {
                StyledDialog.dismissLoading();
            }
        });

    }
}
