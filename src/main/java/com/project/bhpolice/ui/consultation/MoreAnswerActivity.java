/*
 * Shows every answer to one question, page by page, and lets the user like or unlike each answer.
 * onCreate reads the question id and text from extras and shows the text as a scrolling title.
 * initData then requests page mPage, and initView builds the adapter over answerDatas. Each
 * successful response appends its answers to answerDatas. Pull-to-refresh and a like both clear
 * the list and restart from page 1, while load-more asks for the next page.
 */
package com.project.bhpolice.ui.consultation;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.bhpolice.R;
import com.project.bhpolice.adapter.AbsAdapter;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.bean.JavaBean;
import com.project.bhpolice.commonality.BaseActivity;
import com.project.bhpolice.utils.Base64Utils;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.SharedPreUtils;
import com.project.bhpolice.utils.StringUtil;
import com.project.bhpolice.utils.ToastUtils;
import com.project.bhpolice.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部回答
 */
public class MoreAnswerActivity extends BaseActivity {

    @BindView(R.id.more_answer_refreshLayout)
    SmartRefreshLayout qAndAAnswerRefreshLayout;
    @BindView(R.id.more_answer_innerlist)
    ListView mMoreAnswerListView;
    @BindView(R.id.title_context)
    TextView tv_title;

    /**
     * Page requested by initData; load-more raises it, a failed load-more lowers it again, and
     * refresh or a like resets it to 1.
     */
    private int mPage = 1;
    private String askId = "";
    private String askContent = "";

    /**
     * Read by the adapter by position; only initData's callback adds to it, and only refresh and a
     * like clear it.
     */
    private List<JavaBean> answerDatas = new ArrayList<>();
    private AbsAdapter<JavaBean> adapter;

    private String mUserId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_answer);
        ButterKnife.bind(this);

        mUserId = SharedPreUtils.getInstance().getString("userId", "");
        askId = getIntent().getStringExtra("askId");
        askContent = getIntent().getStringExtra("askContent");

        //标题跑马灯
        tv_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv_title.setSingleLine(true);
        tv_title.setSelected(true);
        tv_title.setFocusable(true);
        tv_title.setFocusableInTouchMode(true);

        tv_title.setText(askContent);


        // initData's success callback calls adapter.notifyDataSetChanged, and adapter is assigned
        // by initView on the next line.
        initData();
        initView();
    }

    private void initView() {

        adapter = new AbsAdapter<JavaBean>(MoreAnswerActivity.this, answerDatas, R.layout.consulta_answer_item) {
            @Override
            public void showData(ViewHolder viewHolder, JavaBean javaBean, final int position) {
                //用户头像
                CircleImageView photoCv = viewHolder.getView(R.id.answer_item_userphoto_cv);
                //用户姓名
                TextView userNameTv = viewHolder.getView(R.id.answer_item_username_tv);
                //回答内容
                TextView answerContentTv = viewHolder.getView(R.id.answer_item_answercontent_tv);
                //点赞数
                TextView zanNumTv = viewHolder.getView(R.id.answer_item_zanNum_tv);
                //赞
                ImageView zanIv = viewHolder.getView(R.id.answer_item_zan_iv);

                // StringUtil.isNull decides between decoding the "XP" Base64 string into a bitmap
                // and showing the default avatar.
                if (!StringUtil.isNull(answerDatas.get(position).getJavabean4())) {
                    photoCv.setImageBitmap(Base64Utils.stringToBitmap(answerDatas.get(position).getJavabean4()));
                } else {
                    photoCv.setImageResource(R.mipmap.touxiang);
                }
                userNameTv.setText(answerDatas.get(position).getJavabean3());
                answerContentTv.setText(answerDatas.get(position).getJavabean1());
                // Shows the help count from the response, for example "12 赞"; the icon below shows
                // whether this user has liked the answer.
                zanNumTv.setText(answerDatas.get(position).getJavabean2() + " 赞");

                //点赞图片显示
                Log.e("qanda", "helpLike: ====" + answerDatas.get(position).getJavabean21());
                // helpLike 0 means the user has not liked this answer; optInt gives 0 when the
                // field is missing, so such answers show the plain icon.
                if (answerDatas.get(position).getJavabean21() == 0) {
                    zanIv.setImageResource(R.drawable.zan);
                } else {
                    zanIv.setImageResource(R.drawable.zan_click);
                }
                zanIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for the opposite of the current state: helpLike 0 sends 1, and any
                        // other value sends 0. The icon is not changed here; it changes only after
                        // ZAN's reload brings new data.
                        if (answerDatas.get(position).getJavabean21() == 0) {
                            ZAN(askId, answerDatas.get(position).getJavabean5(), 1);
                        } else {
                            ZAN(askId, answerDatas.get(position).getJavabean5(), 0);
                        }
                    }
                });
            }
        };
        mMoreAnswerListView.setAdapter(adapter);
        mMoreAnswerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mUserId);
        params.put("askId", askId);
        // Sent as curPage; with mPage 3 the server is asked for the third page, and its results
        // are appended after pages 1 and 2.
        params.put("curPage", mPage);

        new OkHttpUtil(this).post(APPUrl.URL + "lawAppUserLogin/selectByAId", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                // getJSONArray throws JSONException when "aaData" is missing or is not an array,
                // so such a reply adds nothing; the item fields use opt calls, which give "" or 0
                // instead of failing.
                JSONArray jsonArray = jsonObject.getJSONArray("aaData");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String askAnswer = object.optString("askAnswer");
                    String anId = object.optString("anId");
                    String help = object.optString("help");
                    int helpLike = object.optInt("helpLike");
                    String userName = object.optString("userName");
                    String userPhoto = object.optString("XP");

                    JavaBean javaBean = new JavaBean();
                    javaBean.setJavabean1(askAnswer);
                    javaBean.setJavabean2(help);
                    javaBean.setJavabean3(userName);
                    javaBean.setJavabean4(userPhoto);
                    javaBean.setJavabean5(anId);
                    javaBean.setJavabean21(helpLike);

                    answerDatas.add(javaBean);
                }
                // The list only grows here, so a refresh relies on clearing it before it requests
                // page 1.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String e) {
                ToastUtils.showErrorToasty(MoreAnswerActivity.this, "加载失败，请稍后重试");
                //加载更多失败时退回页码，下次仍请求这一页
                if (mPage > 1) {
                    mPage--;
                }
            }
        });

        qAndAAnswerRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is emptied before the request, so page 1 is not appended onto the old
                // rows.
                answerDatas.clear();
                adapter.notifyDataSetChanged();
                mPage = 1;
                initData();
                // Ends the refresh animation after 2000 ms whatever the request's outcome;
                // finishLoadMore below does the same.
                refreshlayout.finishRefresh(2000);
            }
        });

        qAndAAnswerRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: at page 1 a pull-up asks for page 2; if that fails, onError puts mPage
                // back to 1, so the next pull-up retries page 2.
                mPage++;
                initData();
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    /**
     * Sends helpLike 1 or 0 for answer anId. On a "0" reply the list is cleared and reloaded from
     * page 1, so counts and icons come from the server.
     */
    private void ZAN(String askId, String anId, int helpLike) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mUserId);
        params.put("askId", askId);
        params.put("anId", anId);
        params.put("helpLike", helpLike);
        new OkHttpUtil(this).post(APPUrl.URL + "lawAppUserLogin/saveLike", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.optString("respCode").equals("0")) {
                    if (!answerDatas.isEmpty()) {
                        answerDatas.clear();
                        adapter.notifyDataSetChanged();
                    }
                    mPage = 1;
                    initData();
                }
            }

            // A failed like request is ignored; since the icon changes only after a reload, the
            // screen keeps its old state.
            @Override
            public void onError(String e) {

            }
        });
    }
}
