/*
 * Lets the user change one profile field, picked by the "whichSetting" intent extra, and posts it
 * to the updatePoliceInfo endpoint. onCreate reads the stored userId, and initView reads the
 * extras and sets the input hint. A button click copies the typed text into the matching field
 * and, if the text is not empty, sends a map holding all seven keys. A reply with respCode "0"
 * shows the server's respDesc, any other code shows a fixed failure message, and both close the
 * screen; onError only shows the message.
 */
package com.project.bhpolice.ui.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.project.bhpolice.R;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.commonality.BHApplication;
import com.project.bhpolice.commonality.BaseActivity;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.SharedPreUtils;
import com.project.bhpolice.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ************************************************************
 * 类名描述: 修改信息界面(姓名，职位，单位代码，手机号，性别，相片)
 */

public class EditInfoActivity extends BaseActivity {

    @BindView(R.id.edit_info_et)
    EditText editInfoEt;
    @BindView(R.id.edit_info_btn)
    Button editInfoBtn;

    private TextView tv_title;
    private String title = "";
    /**
     * Key of the field being edited, from the "whichSetting" extra; the input reaches the request
     * only when it is one of xp, userName, policeGender, policePhone, policePosition or dwdm.
     */
    private String mWhichSetting = "";
    /**
     * These fields start as "" and each click fills at most one of them, so a request carries the
     * new value under its key and "" under the other five.
     */
    private String mUserId = "";
    private String mUserName = "";
    private String mPolicePosition ="";
    private String mDwdm = "";
    private String mPolicePhone = "";
    private String mPoliceGender = "";
    private String mXp = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_info);
        ButterKnife.bind(this);
        BHApplication.addActivity(this);
        // Read once per screen; if no userId was stored, "" is sent.
        mUserId = SharedPreUtils.getInstance().getString("userId","");
        initView();
    }

    private void initView() {
        tv_title = findViewById(R.id.title_context);
        // The title extra is used only as the input hint; the toolbar text is fixed below.
        title = getIntent().getStringExtra("title");
        mWhichSetting = getIntent().getStringExtra("whichSetting");
        tv_title.setText("修改信息");
        editInfoEt.setHint(title);
    }

    @OnClick(R.id.edit_info_btn)
    public void onViewClicked() {
        String editContent = editInfoEt.getText().toString();
        Log.e("EditInfoActivity", editContent);

        // Example: whichSetting "policePhone" with input "123" sets mPolicePhone to "123", and the
        // request then holds policePhone="123" and "" for the other five fields.
        if (mWhichSetting.equals("xp")) {
            mXp = editContent;
        }
        if (mWhichSetting.equals("userName")) {
            mUserName = editContent;
        }
        if (mWhichSetting.equals("policeGender")) {
            mPoliceGender = editContent;
        }
        if (mWhichSetting.equals("policePhone")) {
            mPolicePhone = editContent;
        }
        if (mWhichSetting.equals("policePosition")) {
            mPolicePosition = editContent;
        }
        if (mWhichSetting.equals("dwdm")) {
            mDwdm = editContent;
        }

        // TextUtils.isEmpty rejects only "" or null, so input made only of spaces passes and is
        // sent.
        if (TextUtils.isEmpty(editContent)) {
            ToastUtils.showErrorToasty(EditInfoActivity.this, "内容不能为空");
        } else {
            Map<String,Object> params = new HashMap<>();
            params.put("userId",mUserId);
            params.put("userName",mUserName);
            params.put("policePosition", mPolicePosition);
            params.put("dwdm", mDwdm);
            params.put("policePhone", mPolicePhone);
            params.put("policeGender", mPoliceGender);
            params.put("xp", mXp);
            new OkHttpUtil(EditInfoActivity.this).post(APPUrl.URL + "lawAppUserLogin/updatePoliceInfo",
                    params, new OkHttpUtil.HttpCallback() {
                @Override
                public void onSuccess(String json) throws JSONException {
                    JSONObject jsonObject = new JSONObject(json);
                    String csrc = jsonObject.optString("respCode");
                    // optString gives "" when respCode is absent, which falls into the failure
                    // branch.
                    if (csrc.equals("0")) {
                        String csdm = jsonObject.optString("respDesc");
                        ToastUtils.showSuccessToasty(EditInfoActivity.this, csdm);
                    } else {
                        ToastUtils.showErrorToasty(EditInfoActivity.this, "修改失败，请稍后重试");
                    }
                    // Runs after either server outcome, so any reply that parses as JSON closes
                    // the screen; a reply that does not parse throws out of onSuccess before
                    // reaching this line.
                    finish();
                }

                @Override
                public void onError(String error) {
                    // Unlike onSuccess, this leaves the screen open with the typed text, so the
                    // user can submit again.
                    ToastUtils.showErrorToasty(EditInfoActivity.this, "修改失败，请稍后重试");
                }

                @Override
                public void onStart() {

                }
            });
        }
    }
}
