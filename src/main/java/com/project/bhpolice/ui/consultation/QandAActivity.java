/*
 * Shows one consultation question with its answers and lets the current user like or unlike each
 * answer. onCreate reads the user id from shared preferences and the question id, text and answer
 * count from the launching intent. Every onResume empties answerDatas, posts the fetch and builds
 * an adapter over that same list, which the fetch callback fills. A like tap posts the new state
 * and, on success, empties the list and fetches again, so the rows always follow the latest server
 * reply. Two buttons open the full answer list and the answer editor for the same question id.
 */
package com.project.bhpolice.ui.consultation;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.project.bhpolice.R;
import com.project.bhpolice.adapter.AbsAdapter;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.bean.JavaBean;
import com.project.bhpolice.commonality.BaseActivity;
import com.project.bhpolice.utils.Base64Utils;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.SharedPreUtils;
import com.project.bhpolice.utils.StringUtil;
import com.project.bhpolice.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QandAActivity extends BaseActivity {
    @BindView(R.id.qanda_activity_innerlist)
    ListView mAnswerList;
    @BindView(R.id.qanda_activity_questioncontent)
    TextView mQuestionContentTv;
    @BindView(R.id.qanda_activity_writeanswer_tv)
    TextView mWriteAnswerTv;
    @BindView(R.id.qanda_activity_answernum_tv)
    TextView mAnswerNumTv;
    /**
     * Reused by both buttons in onViewClicked; each tap builds a new intent into it.
     */
    private Intent mIntent;
    /**
     * Question text, header answer count and question id, all from intent extras; answerNum is
     * later replaced by the number of rows in each fetch reply.
     */
    private String questionContent = "",answerNum = "",askId = "";

    private String mUserId = "";
    /**
     * Backing list shared by the adapter, the fetch callback and the like callback; it is emptied
     * before each reload so a reply never adds to old rows.
     */
    private List<JavaBean> answerDatas = new ArrayList<>();
    private AbsAdapter<JavaBean> adapter;
    /**
     * Sent as curPage; nothing here changes it, so every fetch asks for page 1.
     */
    private int mPage = 1;

    @BindView(R.id.qanda_activity_more_tv)
    TextView mMoreAnswerTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qand_a);
        ButterKnife.bind(this);
        // Sent as userId with both requests; it is the empty string when no user id is stored.
        mUserId = SharedPreUtils.getInstance().getString("userId","");

        // The question id arrives as extra "aId" and is passed on as "askId" to MoreAnswerActivity
        // and as "aId" to EditAnswerActivity.
        askId = getIntent().getStringExtra("aId");
        questionContent = getIntent().getStringExtra("ask");
        answerNum = getIntent().getStringExtra("answerNum");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("qanda", "onResume");
        // Each resume, including the first one and the return from the answer editor, reloads from
        // scratch, so the list is emptied first to keep the new reply from being appended to stale
        // rows.
        if (answerDatas.isEmpty()){

        }else {
            answerDatas.clear();
        }

        initData();
        // A fresh adapter is built on every resume over the same answerDatas list, and the header
        // text is reset from the current questionContent and answerNum.
        initView();
    }

    private void initView() {
        mQuestionContentTv.setText(questionContent);
        mAnswerNumTv.setText("回答 "+answerNum);
        // Row fields: javabean1 answer text, javabean2 like count as text, javabean3 user name,
        // javabean4 Base64 photo, javabean5 answer id, javabean21 whether this user has liked it.
        adapter = new AbsAdapter<JavaBean>(this,answerDatas,R.layout.consulta_answer_item) {
            @Override
            public void showData(ViewHolder holder, JavaBean javaBean, int position) {
                CircleImageView mPhotoPictrue = holder.getView(R.id.answer_item_userphoto_cv);
                // A non-empty Base64 string is decoded to a bitmap; an empty one shows the default
                // avatar.
                if (!StringUtil.isNull(answerDatas.get(position).getJavabean4())){
                    mPhotoPictrue.setImageBitmap(Base64Utils.stringToBitmap(answerDatas.get(position).getJavabean4()));
                }else {
                    mPhotoPictrue.setImageResource(R.mipmap.touxiang);
                }

                ((TextView)holder.getView(R.id.answer_item_username_tv)).setText(answerDatas.get(position).getJavabean3());
                ((TextView)holder.getView(R.id.answer_item_answercontent_tv)).setText(answerDatas.get(position).getJavabean1());

                TextView zanNumTv = holder.getView(R.id.answer_item_zanNum_tv);
                String zanNumStr = answerDatas.get(position).getJavabean2();
                Log.e("qanda", "position === "+position+"      zanNum: ===="+zanNumStr);
                // For example, help 12 in the reply is shown as "12 赞".
                zanNumTv.setText(zanNumStr+" 赞");

                ImageView zanIv = holder.getView(R.id.answer_item_zan_iv);
                Log.e("qanda", "position === "+position+"      helpLike: ===="+answerDatas.get(position).getJavabean21());

                // helpLike 0 means this user has not liked the answer, so the plain icon is shown;
                // any other value shows the pressed icon.
                if (answerDatas.get(position).getJavabean21() == 0){
                    zanIv.setImageResource(R.drawable.zan);
                }else {
                    zanIv.setImageResource(R.drawable.zan_click);
                }

                // The tap sends the opposite state: a row with helpLike 0 posts 1, any other posts
                // 0. The icon does not change here; it only changes after ZAN's reload rebuilds
                // the row.
                zanIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (answerDatas.get(position).getJavabean21() == 0){
                            ZAN(askId,answerDatas.get(position).getJavabean5(),1);
                        }else {
                            ZAN(askId,answerDatas.get(position).getJavabean5(),0);
                        }
                    }
                });
            }
        };
        mAnswerList.setAdapter(adapter);

        mAnswerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
    }

    /**
     * 点赞或取消点赞
     */
    private void ZAN(String askId, String anId, int helpLike) {
        // Posts the user, question and answer ids with the requested state to saveLike.
        Map<String, Object> params = new HashMap<>();
        params.put("userId",mUserId);
        params.put("askId",askId);
        params.put("anId",anId);
        params.put("helpLike",helpLike);
        new OkHttpUtil(this).post(APPUrl.URL + "lawAppUserLogin/saveLike", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String response) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                String respCode = jsonObject.optString("respCode");
                // Only respCode "0" is treated as success; any other code or an error leaves the
                // list and icons as they were. On success the rows are removed and the adapter is
                // told before refetching, so the reply rebuilds them with the new counts and
                // states.
                if (respCode.equals("0")){
                    if (!answerDatas.isEmpty()){
                        answerDatas.clear();
                        adapter.notifyDataSetChanged();
                    }

                    initData();
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * http请求，获取数据
     */
    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId",mUserId);
        params.put("askId",askId);
        params.put("curPage",mPage);
        new OkHttpUtil(this).post(APPUrl.URL + "lawAppUserLogin/selectByAId", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String response) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                // getJSONArray throws JSONException when aaData is missing or not an array, before
                // any row is added.
                JSONArray jsonArray = jsonObject.getJSONArray("aaData");

                // The header count becomes the number of rows in this reply: three entries in
                // aaData show "回答 3", replacing the count from the intent.
                answerNum = String.valueOf(jsonArray.length());
                mAnswerNumTv.setText("回答 "+answerNum);

                for (int i=0;i< jsonArray.length();i++){
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    String answerContent = jsonObject2.optString("askAnswer");
                    String anId = jsonObject2.optString("anId");
                    // optInt yields 0 when helpLike or help is absent, so a missing flag reads as
                    // not liked and a missing count as 0 likes.
                    int helpLike = jsonObject2.optInt("helpLike");
                    int zanNum = jsonObject2.optInt("help");
                    String userName = jsonObject2.optString("userName");
                    String userPhoto = jsonObject2.optString("XP");

                    JavaBean javaBean = new JavaBean();
                    javaBean.setJavabean1(answerContent);
                    javaBean.setJavabean2(String.valueOf(zanNum));
                    javaBean.setJavabean3(userName);
                    javaBean.setJavabean4(userPhoto);
                    javaBean.setJavabean5(anId);
                    javaBean.setJavabean21(helpLike);
                    answerDatas.add(javaBean);
                }

                if (!adapter.isEmpty()){
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Both buttons pass the question id; the more-answers button also passes the question text.
     */
    @OnClick({R.id.qanda_activity_more_tv, R.id.qanda_activity_writeanswer_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qanda_activity_more_tv:
                mIntent = new Intent(QandAActivity.this,MoreAnswerActivity.class);
                mIntent.putExtra("askId",askId);
                mIntent.putExtra("askContent",questionContent);
                startActivity(mIntent);
                break;
            case R.id.qanda_activity_writeanswer_tv:
                mIntent = new Intent(this,EditAnswerActivity.class);
                mIntent.putExtra("aId",askId);
                startActivity(mIntent);
                break;
        }
    }
}
