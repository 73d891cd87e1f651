/*
 * Shows a list of JavaBean entries in a LazyFragment, one bold, padded text row per entry.
 * onCreateViewLazy sets the layout, binds the views with ButterKnife and then builds the adapter,
 * so the bound fields are set before initView reads them. Rows are read from mDatas, the same list
 * the adapter is given, so rows appear by adding to that list and calling notifyDataSetChanged.
 */
package com.project.bhpolice.ui.teachvideo;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.bhpolice.R;
import com.project.bhpolice.adapter.AbsAdapter;
import com.project.bhpolice.bean.JavaBean;
import com.project.bhpolice.utils.LazyFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CoursewareFragment extends LazyFragment {

	@BindView(R.id.fragment_courseware_refreshLayout)
	RefreshLayout mCoursewareRefreshLayout;
	@BindView(R.id.fragment_courseware_list)
	ListView mCoursewareListView;

	private AbsAdapter<JavaBean> adapter;
	/**
	 * Backing list shared with the adapter; it starts empty and nothing in this class adds to it.
	 */
	private List<JavaBean> mDatas = new ArrayList<>();

	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
		setContentView(R.layout.fragment_consultation);
		// Binding looks the ids up under getRootView, so it has to come after the content view is
		// set and before initView touches the bound fields.
		ButterKnife.bind(this, getRootView());
		initView();
	}

	private void initView() {

		adapter = new AbsAdapter<JavaBean>(getContext(), mDatas,
				android.R.layout.simple_list_item_1) {
			@Override
			public void showData(ViewHolder holder, JavaBean item, int position) {
				TextView tv = holder.getView(android.R.id.text1);
				tv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);// 加粗
				tv.setPadding(10, 50, 10, 50);
				// Reads the row text by position from mDatas rather than from item; the adapter
				// was handed this same list.
				tv.setText(mDatas.get(position).getJavabean1());
			}
		};
		mCoursewareListView.setAdapter(adapter);
		// 监听器
		mCoursewareListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});

	}
}
