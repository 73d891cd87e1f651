/*
 * Feeds an ExpandableListView from a list of GroupData. Each group row shows its title, and each
 * child row is a vertical block with the ChildData title followed by one clickable line per
 * ThirdData. Clicking a third-level line starts LawsContentActivity with that law's id and title
 * as extras. Every row is built in code by text(), which sets indentation, size and color per
 * level.
 */
package com.project.bhpolice.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bhpolice.bean.ChildData;
import com.project.bhpolice.bean.GroupData;
import com.project.bhpolice.bean.ThirdData;
import com.project.bhpolice.ui.laws.LawsContentActivity;

import java.util.List;

/**
 * 法律法规三级目录：法律类型 → 条文/解读 → 法律，点法律打开正文。
 */
public class GroupAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    private final List<GroupData> mGroups;

    public GroupAdapter(Context context, List<GroupData> groups) {
        mContext = context;
        mGroups = groups;
    }

    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ChildData> children = mGroups.get(groupPosition).getChildDataList();
        // A group whose child list is null reports no children, so expanding it shows nothing.
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mGroups.get(groupPosition).getChildDataList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions and are only unique inside one group, which is why hasStableIds
        // reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView tv = text(mGroups.get(groupPosition).getTitle(), 48, 17, "#333333");
        tv.setBackgroundColor(Color.WHITE);
        return tv;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildData child = (ChildData) getChild(groupPosition, childPosition);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(text(child.getTitle(), 64, 16, "#1E88E5"));
        // The child title is always added; third-level lines follow only when that list is
        // non-null.
        if (child.getThirdDataList() != null) {
            for (final ThirdData third : child.getThirdDataList()) {
                TextView tv = text(third.getTitle(), 88, 15, "#333333");
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, LawsContentActivity.class);
                        // lawId and lawName are the extra keys handed to LawsContentActivity, so
                        // renaming them must be matched where those extras are read.
                        intent.putExtra("lawId", third.getId());
                        intent.putExtra("lawName", third.getTitle());
                        mContext.startActivity(intent);
                    }
                });
                layout.addView(tv);
            }
        }
        return layout;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so clicks reach only the third-level TextViews that carry
        // their own listeners.
        return false;
    }

    private TextView text(String text, int leftDp, int sizeSp, String color) {
        TextView tv = new TextView(mContext);
        float density = mContext.getResources().getDisplayMetrics().density;
        // Padding is given in dp and converted with the screen density: at density 2.0 a 48dp
        // indent becomes 96px and the 12dp sides 24px. The text size is in sp.
        tv.setPadding((int) (leftDp * density), (int) (12 * density), (int) (12 * density), (int) (12 * density));
        tv.setTextSize(sizeSp);
        tv.setTextColor(Color.parseColor(color));
        tv.setText(text);
        return tv;
    }
}
