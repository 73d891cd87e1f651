/*
 * Lets the user post an answer to one question, and closes once the server accepts it. onCreate
 * binds the views, reads the user id from shared preferences and the question id from the "aId"
 * extra, and sets the title and hint on the shared question layout. A tap on the next button
 * copies the text into mAnswerContent. If that text is non-empty, initData posts userId, askId and
 * askAnswer. A loading dialog is open from the request's start until each of its outcomes.
 */
package com.project.bhpolice.ui.consultation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hss01248.dialog.StyledDialog;
import com.project.bhpolice.R;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.SharedPreUtils;
import com.project.bhpolice.utils.StatusBarUtils;
import com.project.bhpolice.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发表回答
 */
public class EditAnswerActivity extends AppCompatActivity {

    @BindView(R.id.edit_title_back_tv)
    TextView mTitleBackTv;
    @BindView(R.id.edit_title_title_tv)
    TextView mTitleTv;
    @BindView(R.id.edit_title_next_tv)
    TextView mTitleNextTv;
    @BindView(R.id.edit_content_et)
    EditText mEditContentTv;
    @BindView(R.id.edit_title_relative)
    RelativeLayout mEditTitleRelative;

    private String mUserId = "";
    /**
     * Set from the text field just before initData runs, so initData posts what was typed at the
     * moment of the tap.
     */
    private String mAnswerContent = "";
    private String mAskId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_question);
        ButterKnife.bind(this);

        StatusBarUtils.marginStatus(EditAnswerActivity.this,mEditTitleRelative);
        StatusBarUtils.setStatusBarColor(EditAnswerActivity.this,R.color.colorWhite);

        mUserId = SharedPreUtils.getInstance().getString("userId", "");
        // getStringExtra gives null when the extra is absent, and that null is what initData then
        // sends as askId.
        mAskId = getIntent().getStringExtra("aId");

        mTitleTv.setText("发表回答");
        mEditContentTv.setHint("发表你的回答：");
    }

    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mUserId);
        params.put("askId", mAskId);
        params.put("askAnswer", mAnswerContent);

        new OkHttpUtil(this).post(APPUrl.URL + "lawAppUserLogin/saveAnswer", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
                StyledDialog.buildLoading("加载中...").show();
            }

            @Override
            public void onSuccess(String response) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                // Only a respCode of exactly "0" counts as success; optString yields "" for a
                // missing code, which falls to the error branch and leaves the text in place for
                // another try.
                if (jsonObject.optString("respCode").equals("0")) {
                    StyledDialog.dismissLoading();
                    // finish() only schedules the close, so the activity is still a valid context
                    // for the toast on the next line.
                    EditAnswerActivity.this.finish();
                    ToastUtils.showSuccessToasty(EditAnswerActivity.this, jsonObject.optString("respDesc"));
                } else {
                    //回答失败
                    StyledDialog.dismissLoading();
                    ToastUtils.showErrorToasty(EditAnswerActivity.this, jsonObject.optString("respDesc"));
                }
            }

            @Override
            public void onError(String e) {
                StyledDialog.dismissLoading();
                ToastUtils.showErrorToasty(EditAnswerActivity.this, "回答失败，请稍后重试");
            }
        });
    }

    /**
     * The content field is bound here too, but no case matches its id, so tapping it does nothing
     * beyond normal editing.
     */
    @OnClick({R.id.edit_title_back_tv, R.id.edit_title_next_tv, R.id.edit_content_et})
    public void onItemViewClick(View view) {
        switch (view.getId()) {
            //发表回复
            case R.id.edit_title_next_tv:
                mAnswerContent = mEditContentTv.getText().toString();
                // Only an empty string is rejected; text made only of spaces is still posted.
                if (!mAnswerContent.isEmpty()) {
                    initData();
                }
                break;
            //返回
            case R.id.edit_title_back_tv:
                EditAnswerActivity.this.finish();
                break;
        }
    }
}
