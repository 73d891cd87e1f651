/*
 * Lists teaching videos fetched page by page from the server and plays them inline with JzvdStd
 * players. It also requests reward points when the screen closes after more than 30 has passed
 * since it opened. onCreate records a start time and user id, then initData posts the page request
 * and installs the refresh and load-more listeners, and initView builds the adapter over
 * mVideosDatas. Replies are appended to that shared list and the adapter is notified; refresh
 * clears the list and restarts at page 1, while load-more advances mPage. onResume and onPause
 * register and unregister an accelerometer listener for automatic fullscreen, and onDestroy
 * releases the players and posts the point request.
 */
package com.project.bhpolice.ui.teachvideo;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.project.bhpolice.R;
import com.project.bhpolice.adapter.AbsAdapter;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.bean.JavaBean;
import com.project.bhpolice.commonality.BHApplication;
import com.project.bhpolice.commonality.BaseActivity;
import com.project.bhpolice.ui.laws.LawsWebActivity;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.SharedPreUtils;
import com.project.bhpolice.utils.TimeUtil;
import com.project.bhpolice.utils.ToastUtils;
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

public class TeachVideoListActivity extends BaseActivity {

	@BindView(R.id.title_context)
	TextView tv_title;
	@BindView(R.id.teachvideo_list)
	ListView teachVideoListView;
	@BindView(R.id.teachvideo_refreshLayout)
	RefreshLayout mTeachVideoRefreshLayout;

	private AbsAdapter<JavaBean> adapter;
	/**
	 * Page number sent as curPage; starts at 1, is raised by load-more, reset by refresh and
	 * stepped back when a load beyond page 1 fails.
	 */
	private int mPage = 1;
	/**
	 * Rows for the adapter; each page's results are appended here, so the list grows across
	 * load-more calls until a refresh clears it.
	 */
	private List<JavaBean> mVideosDatas = new ArrayList<>();

	private SensorManager sensorManager;
	private Jzvd.JZAutoFullscreenListener sensorEventListener;

	/**
	 * Holds the player of the row most recently bound in showData; each bind overwrites it.
	 */
	private JzvdStd mjzvd;

	/**
	 * Timestamps from TimeUtil.getStrDate: startTime is taken in onCreate and endTime in onDestroy
	 * to measure how long the screen stayed open.
	 */
	private String startTime = "";
	private String endTime = "";
	private String mUserId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teach_video_list);
		ButterKnife.bind(this);
		BHApplication.addActivity(this);
		tv_title.setText("法律微课堂");

		//积分奖励时间
		startTime = TimeUtil.getStrDate(LawsWebActivity.class);
		// Falls back to an empty string when no userId is stored; that value is what the point
		// request sends.
		mUserId = SharedPreUtils.getInstance().getString("userId", "");

		initData();
		initView();
	}

	private void initView() {
		adapter = new AbsAdapter<JavaBean>(this, mVideosDatas, R.layout.teach_videolist_item) {
			@Override
			public void showData(ViewHolder holder, JavaBean item, int position) {
				mjzvd = (JzvdStd) holder.getView(R.id.jz_video);
				mjzvd.setUp("http://" + item.getJavabean3(),
						item.getJavabean2(), 0);
				Glide.with(TeachVideoListActivity.this).load("http://" + item.getJavabean4()).into(mjzvd.posterImageView);
			}
		};

		teachVideoListView.setAdapter(adapter);
		//屏幕切换相关
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		// The listener is only created here; it receives accelerometer events between onResume and
		// onPause.
		sensorEventListener = new Jzvd.JZAutoFullscreenListener();
	}

	private void initData() {

		Map<String, Object> params = new HashMap<>();
		// Sends the current page, so callers must set mPage before calling, as refresh and
		// load-more do.
		params.put("curPage", mPage);
		OkHttpUtil okHttpUtil = new OkHttpUtil(TeachVideoListActivity.this);
		okHttpUtil.post(APPUrl.URL + "lawAppUserLogin/selectVideoName", params, new OkHttpUtil.HttpCallback() {
			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(String result) throws JSONException {

				JSONObject json = new JSONObject(result);

				// getJSONArray throws JSONException when aaData is missing or not an array, while
				// the optString reads below give empty strings for absent fields.
				JSONArray jsonArray = json.getJSONArray("aaData");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					String videoId = jsonObject.optString("videoId");
					String videoName = jsonObject.optString("videoName");
					String videoUrl = jsonObject.optString("videoUrl");
					String videoImg = jsonObject.optString("videoImg");
					JavaBean bean = new JavaBean();
					bean.setJavabean1(videoId);
					bean.setJavabean2(videoName);
					bean.setJavabean3(videoUrl);
					bean.setJavabean4(videoImg);
					// Appended, not replaced: two pages of 10 results leave 20 rows in the list.
					mVideosDatas.add(bean);
				}
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onError(String error) {
				ToastUtils.showErrorToasty(TeachVideoListActivity.this, "加载失败，请稍后重试");
				//加载更多失败时退回页码，下次仍请求这一页
				if (mPage > 1) {
					// Example: load-more moves mPage from 2 to 3 and the request fails; mPage goes
					// back to 2, so the next load-more sends 3 again. The guard keeps page 1 from
					// dropping lower.
					mPage--;
				}
			}
		});

		mTeachVideoRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Clearing and notifying before resetting to page 1 empties the list while the
				// first page reloads, instead of appending page 1 after the old rows.
				mVideosDatas.clear();
				adapter.notifyDataSetChanged();
				mPage = 1;
				initData();
				// finishRefresh(2000) ends the spinner after a fixed delay, not when the response
				// arrives; finishLoadMore below does the same.
				refreshLayout.finishRefresh(2000);
			}
		});
		mTeachVideoRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// Incremented before the request so the new page number is the one initData sends.
				mPage++;
				initData();
				refreshLayout.finishLoadMore(2000);
			}
		});

	}

	//for jzVideo
	@Override
	public void onBackPressed() {
		// Jzvd.backPress returns true when a player used the press, such as to leave fullscreen;
		// only otherwise does the activity handle back.
		if (Jzvd.backPress()) {
			return;
		}
		super.onBackPressed();
	}

	//for jzVideo
	@Override
	protected void onResume() {
		super.onResume();
		Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Registered here and removed in onPause, so the fullscreen listener only gets sensor
		// events while the screen is in the foreground.
		sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
	}

	//for jzVideo 标题栏返回键
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	//for jzVideo
	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(sensorEventListener);
		// Stops every Jzvd player when the screen leaves the foreground; onDestroy does it again.
		Jzvd.releaseAllVideos();
	}

	//for jzVideo
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Jzvd.releaseAllVideos();
		endTime = TimeUtil.getStrDate(LawsWebActivity.class);
		// Points are requested only when the measured span exceeds 30; the request carries the
		// stored user id and type 5.
		if (TimeUtil.getTimeExpend(LawsWebActivity.class, startTime, endTime) > 30) {
			Map<String, Object> params = new HashMap<>();
			params.put("userId", mUserId);
			params.put("type", 5);

			OkHttpUtil okHttpUtil = new OkHttpUtil(this);
			okHttpUtil.post(APPUrl.URL + "integral/insertIntegral", params, new OkHttpUtil.HttpCallback() {
				@Override
				public void onStart() {

				}

				@Override
				public void onSuccess(String result) throws JSONException {
					// Only a successful reply shows a toast; a failed point request is ignored.
					ToastUtils.showSuccessToasty(TeachVideoListActivity.this, "观看超过30秒获得了积分奖励");
				}

				@Override
				public void onError(String error) {

				}
			});

		}
	}

}
