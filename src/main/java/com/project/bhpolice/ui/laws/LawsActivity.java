/*
 * Shows a three-level expandable list of laws fetched with one GET request. onCreate binds the
 * views, registers the activity with BHApplication, reads the stored user id and then calls
 * initData and initView. The success callback turns the JSON array into GroupData items, each with
 * exactly two ChildData entries whose ThirdData lists are filled by lawType. It then hands the
 * list to a GroupAdapter on the ExpandableListView. The LoadingLayout goes from loading to content
 * on success, or to its state view on error.
 */
package com.project.bhpolice.ui.laws;

import android.os.Bundle;
import android.util.Log;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.helin.loadinglayout.LoadingLayout;
import com.project.bhpolice.R;
import com.project.bhpolice.adapter.GroupAdapter;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.bean.ChildData;
import com.project.bhpolice.bean.GroupData;
import com.project.bhpolice.bean.ThirdData;
import com.project.bhpolice.commonality.BHApplication;
import com.project.bhpolice.commonality.BaseActivity;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.SharedPreUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LawsActivity extends BaseActivity {

    @BindView(R.id.laws_loadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.title_context)
    TextView tv_title;
    @BindView(R.id.expand_listview)
    ExpandableListView mExpandableListView;
    private GroupAdapter mGroupAdapter;
    /**
     * Rebuilt in initData and passed to the adapter only after every group has been parsed.
     */
    private ArrayList<GroupData> mGroupDataList;
    private String mUserId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laws);
        ButterKnife.bind(this);
        BHApplication.addActivity(this);
        mUserId = SharedPreUtils.getInstance().getString("userId", "");
        initData();
        initView();
    }
    private void initData() {
        mGroupDataList = new ArrayList<>();
        OkHttpUtil okHttpUtil = new OkHttpUtil(this);
        okHttpUtil.get(APPUrl.URL +  "law/selectLawName", new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
                mLoadingLayout.showLoading();
                Log.e("laws","okhttp onstart");
            }

            @Override
            public void onSuccess(String response) throws JSONException {
                Log.e("laws","okhttp onsuccess");
                // The response must be a top-level JSON array; an object or malformed text throws
                // JSONException here, before any adapter is set.
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    GroupData data = new GroupData();
                    data.setTitle(jsonObject.optString("lawTypeName"));
                    // Unlike optString above, getString throws JSONException when lawTypeName is
                    // missing, which ends the parse.
                    Log.e("laws","group name ===" + jsonObject.getString("lawTypeName"));

                    // A missing lawAppLawInfo array also throws. An empty array still gives a
                    // group with two children whose third-level lists are empty.
                    JSONArray arrayList = jsonObject.getJSONArray("lawAppLawInfo");
                    List<ChildData> childDataList = new ArrayList<>();
                    //条文
                    ChildData childData1 = new ChildData();
                    childData1.setTitle("条文");
                    //解读
                    ChildData childData2 = new ChildData();
                    childData2.setTitle("解读");

                    List<ThirdData> data1 = new ArrayList<>();
                    List<ThirdData> data2 = new ArrayList<>();

                    // Sorts entries by lawType: 1 goes to the first child, 2 to the second, and
                    // any other value is dropped, including the 0 that optInt returns for a
                    // missing key. For example, types [1, 2, 1, 3] give two entries under the
                    // first child, one under the second and none for the 3.
                    for (int j = 0;j < arrayList.length();j++){
                        JSONObject thirdJson = arrayList.getJSONObject(j);
                        ThirdData thirdData = new ThirdData();
                        thirdData.setTitle(thirdJson.optString("lTypeName"));
                        thirdData.setId(thirdJson.optString("lawId"));
                        if (thirdJson.optInt("lawType") == 1){
                            data1.add(thirdData);
                        }
                        if (thirdJson.optInt("lawType") == 2){
                            data2.add(thirdData);
                        }

                    }
                    childData1.setThirdDataList(data1);
                    childData2.setThirdDataList(data2);

                    // The order of these adds makes child position 0 the lawType 1 list and
                    // position 1 the lawType 2 list.
                    childDataList.add(childData1);
                    childDataList.add(childData2);

                    data.setChildDataList(childDataList);
                    mGroupDataList.add(data);
                }

                mGroupAdapter = new GroupAdapter(LawsActivity.this, mGroupDataList);
                mExpandableListView.setAdapter(mGroupAdapter);
                mLoadingLayout.showContent();
            }

            @Override
            public void onError(String error) {
                mLoadingLayout.showState();
                Log.e("laws","okhttp onerror");
            }
        });

    }

    private void initView() {
        tv_title.setText("法律法规");
    }
}
