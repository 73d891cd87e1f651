/*
 * Backs a ListView with the caller's list and leaves row filling to subclasses. getView inflates
 * layoutRes only when no recycled row is offered, keeps a ViewHolder in the row's tag, and takes
 * it back from the tag on reuse before calling showData.
 */
package com.project.bhpolice.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 通用适配器：数据就是调用者传入的那个列表。
 */
public abstract class AbsAdapter<T> extends BaseAdapter {

    private Context context;
    private List<T> datas;
    private int layoutRes;

    public AbsAdapter(Context context, List<T> datas, int layoutRes) {
        this.context = context;
        this.datas = datas;
        this.layoutRes = layoutRes;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list rather than failing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the row, not the item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the row itself; the parent is still
            // passed so the layout's root layout params are applied.
            convertView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        showData(holder, datas.get(position), position);
        return convertView;
    }

    public abstract void showData(ViewHolder holder, T item, int position);

    public static class ViewHolder {
        private final View itemView;
        private final SparseArray<View> views = new SparseArray<>();

        ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            // Each id is searched with findViewById once and then served from the SparseArray; an
            // id that finds nothing is stored as null and searched again next time.
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (V) view;
        }
    }
}
