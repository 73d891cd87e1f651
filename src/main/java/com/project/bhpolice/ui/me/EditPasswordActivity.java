/*
 * Takes a new password from the shared edit-info layout and posts it to the exam/modifyUsers
 * endpoint, sending the stored userId as both userId and id. Empty input is refused with a toast
 * before any request is made. A reply with respCode "0" shows respDesc, any other code shows a
 * fixed failure message, and both close the screen; onError only shows the message.
 */
package com.project.bhpolice.ui.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.project.bhpolice.utils.StringUtil;
import com.project.bhpolice.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ************************************************************
 * 类名描述: 设置 - 修改密码
 */

public class EditPasswordActivity extends BaseActivity {

    @BindView(R.id.edit_info_et)
    EditText editInfoEt;
    @BindView(R.id.edit_info_btn)
    Button editInfoBtn;

    private TextView tv_title;
    private String mUserId = "";
    private String mNewPassword = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses activity_edit_info, so the bound ids edit_info_et and edit_info_btn and the
        // title_context view come from that layout.
        setContentView(R.layout.activity_edit_info);
        ButterKnife.bind(this);
        BHApplication.addActivity(this);
        mUserId = SharedPreUtils.getInstance().getString("userId","");
        initView();
    }

    private void initView() {
        tv_title = findViewById(R.id.title_context);
        tv_title.setText("修改信息");
        editInfoEt.setHint("请输入新密码");
    }


    @OnClick(R.id.edit_info_btn)
    public void onViewClicked() {
        // Sent exactly as typed; no trimming or length rule is applied before the request.
        mNewPassword = editInfoEt.getText().toString();

        if (StringUtil.isNull(mNewPassword)) {
            ToastUtils.showErrorToasty(EditPasswordActivity.this, "内容不能为空");
        } else {
            Map<String,Object> params = new HashMap<>();
            params.put("userId",mUserId);
            // The same stored id fills both keys; it is "" if no userId was saved.
            params.put("id",mUserId);
            params.put("pwd", mNewPassword);
            new OkHttpUtil(EditPasswordActivity.this).post(APPUrl.URL + "exam/modifyUsers",
                    params, new OkHttpUtil.HttpCallback() {
                @Override
                public void onSuccess(String json) throws JSONException {
                    JSONObject jsonObject = new JSONObject(json);
                    String csrc = jsonObject.optString("respCode");
                    // A missing respCode reads as "" and counts as failure.
                    if (csrc.equals("0")) {
                        String csdm = jsonObject.optString("respDesc");
                        ToastUtils.showSuccessToasty(EditPasswordActivity.this, csdm);
                    } else {
                        ToastUtils.showErrorToasty(EditPasswordActivity.this, "修改失败，请稍后重试");
                    }
                    // Closes the screen after either server outcome; a reply that is not JSON
                    // throws from the constructor above before getting here.
                    finish();
                }

                @Override
                public void onError(String error) {
                    // The screen stays open, so the user can retry with the same input.
                    ToastUtils.showErrorToasty(EditPasswordActivity.this, "修改失败，请稍后重试");
                }

                @Override
                public void onStart() {

                }
            });
        }
    }
}
