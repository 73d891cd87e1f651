/*
 * Lets the user post a new question, and closes once the server accepts it. onCreate binds the
 * views, reads the user id from shared preferences and sets the title and hint on the edit layout.
 * A tap on the next button copies the text into mAskContent and hands it to initData, which posts
 * userId and ask. Only the server reply decides whether the screen closes: a "0" code finishes it,
 * and any other code or a transport error shows a toast.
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
 * 发表提问
 */
public class EditQuestionActivity extends AppCompatActivity {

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
     * Overwritten on every tap of the next button, so each post carries the text as it was at that
     * tap.
     */
    private String mAskContent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_question);
        ButterKnife.bind(this);

        StatusBarUtils.marginStatus(EditQuestionActivity.this,mEditTitleRelative);
        StatusBarUtils.setStatusBarColor(EditQuestionActivity.this,R.color.colorWhite);

        mUserId = SharedPreUtils.getInstance().getString("userId", "");

        mTitleTv.setText("发表提问");
        mEditContentTv.setHint("发表你的提问：");
    }

    /**
     * Posts mAskContent as "ask". No loading dialog is shown; the screen closes on a "0" reply,
     * and a failed send shows a message and keeps the text.
     */
    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mUserId);
        params.put("ask", mAskContent);

        new OkHttpUtil(this).post(APPUrl.URL + "lawAppUserLogin/saveAsk", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                // optString returns "" for a missing respCode, which fails the "0" test and lands
                // in the error branch with whatever respDesc says.
                if (jsonObject.optString("respCode").equals("0")) {
                    // finish() only queues the close, so the activity can still serve as the
                    // toast's context right after.
                    EditQuestionActivity.this.finish();
                    ToastUtils.showSuccessToasty(EditQuestionActivity.this, jsonObject.optString("respDesc"));
                } else {
                    //提问失败
                    ToastUtils.showErrorToasty(EditQuestionActivity.this, jsonObject.optString("respDesc"));
                }
            }

            @Override
            public void onError(String e) {
                ToastUtils.showErrorToasty(EditQuestionActivity.this, "提问失败，请稍后重试");
            }
        });
    }

    /**
     * The content field's id is bound as well but has no case below, so its taps fall through the
     * switch unhandled.
     */
    @OnClick({R.id.edit_title_back_tv, R.id.edit_title_next_tv, R.id.edit_content_et})
    public void onItemViewClick(View view) {
        switch (view.getId()) {
            //提问
            case R.id.edit_title_next_tv:
                mAskContent = mEditContentTv.getText().toString();
                // Empty text sends nothing and shows no message; whitespace alone passes this
                // test.
                if (!mAskContent.isEmpty()) {
                    // The screen closes in the callback once the post has succeeded.
                    initData();
                }
                break;
            //返回
            case R.id.edit_title_back_tv:
                EditQuestionActivity.this.finish();
                break;
        }
    }
}
