/*
 * Loads a list of question categories from the server and opens the question screen when a row is
 * tapped. onCreate binds the views, sends the request in initData, then builds the adapter in
 * initView. Both steps share mQualificationDatasList: the request callback appends rows to it and
 * then tells the adapter to redraw. That callback uses the adapter field, so it relies on initView
 * having assigned it before a response is delivered.
 */
package com.project.bhpolice.ui.qualifications;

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

import com.project.bhpolice.R;
import com.project.bhpolice.adapter.AbsAdapter;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.bean.JavaBean;
import com.project.bhpolice.commonality.BHApplication;
import com.project.bhpolice.commonality.BaseActivity;
import com.project.bhpolice.ui.SubjectActivity;
import com.project.bhpolice.utils.OkHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QualificationsActivity extends BaseActivity {
    @BindView(R.id.title_context)
    TextView tv_title;
    @BindView(R.id.specialty_list)
    ListView mSpecialtyList;
    /**
     * Backing list shared with the adapter. The response callback only appends to it, storing
     * quesId, quesName and quesIcon in javabean1 to javabean3.
     */
    private List<JavaBean> mQualificationDatasList = new ArrayList<>();
    private AbsAdapter<JavaBean> adapter;
    private Intent mIntent;
    /**
     * Sent as the quesType form field of the category request.
     */
    private String quesType = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specialty);
        BHApplication.addActivity(this);
        // Binding must happen before tv_title is used, because it is what assigns the annotated
        // view fields.
        ButterKnife.bind(this);

        tv_title.setText("模拟答题");

        // The request is sent before the adapter exists; the response callback calls
        // adapter.notifyDataSetChanged, so it needs initView to have run by then.
        initData();
        initView();
    }


    private void initView() {
        adapter = new AbsAdapter<JavaBean>(this, mQualificationDatasList, R.layout.specialty_activity_list_item) {
            @Override
            public void showData(ViewHolder holder, JavaBean object, int postion) {
                ImageView mItemIv = holder.getView(R.id.specialty_item_iv);
                mItemIv.setVisibility(View.GONE);
                TextView mItemTv = holder.getView(R.id.specialty_item_tv);
                mItemTv.setText(mQualificationDatasList.get(postion).getJavabean2());
            }
        };
        // Runs before the list view is attached, when the list may still be empty.
        adapter.notifyDataSetChanged();
        mSpecialtyList.setAdapter(adapter);
        mSpecialtyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mIntent = new Intent(QualificationsActivity.this, SubjectActivity.class);
                startActivity(mIntent);
            }
        });
    }

    private void initData() {

        Map<String,String> map = new HashMap<>();
        map.put("quesType",quesType);
        // Posts quesType to exam/selectByQuesType under APPUrl.URL and treats the reply body as a
        // JSON array of category objects.
        new OkHttpUtil(this).post(APPUrl.URL + "exam/selectByQuesType", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
                Log.e("Qualification","onStart");
            }

            @Override
            public void onSuccess(String result) throws JSONException {
                Log.e("Qualification","onSuccess");

                // A body that is not a JSON array throws JSONException out of onSuccess. A reply
                // with two objects adds two rows, followed by one redraw.
                JSONArray jsonArray = new JSONArray(result);
                for (int i = 0; i<jsonArray.length(); i++){
                    JSONObject object = jsonArray.getJSONObject(i);
                    JavaBean javaBean = new JavaBean();
                    // optString returns an empty string rather than throwing when a key is
                    // missing, so an incomplete object still becomes a row.
                    javaBean.setJavabean1(object.optString("quesId"));
                    Log.e("Qualification","quesId = "+object.optString("quesId"));
                    javaBean.setJavabean2(object.optString("quesName"));
                    Log.e("Qualification","quesName = "+object.optString("quesName"));
                    javaBean.setJavabean3(object.optString("quesIcon"));
                    mQualificationDatasList.add(javaBean);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
                // On failure the error is only logged and the list keeps its current rows.
                Log.e("specilty", "onError" + error);
            }
        });
    }
}
