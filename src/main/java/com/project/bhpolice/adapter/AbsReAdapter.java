/*
 * RecyclerView counterpart of AbsAdapter: rows are inflated from layoutRes and bound through
 * showData. A click on a row's itemView is reported to the listener with the row's current
 * position. The RecyclerView is kept only so binding can tell showData whether the list is moving.
 */
package com.project.bhpolice.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView 通用适配器：数据就是调用者传入的那个列表，点击一行回调其位置。
 */
public abstract class AbsReAdapter<T> extends RecyclerView.Adapter<AbsReAdapter.ViewHolder> {

    private RecyclerView recyclerView;
    private List<T> datas;
    private int layoutRes;
    private OnItemClickListener listener;

    public AbsReAdapter(RecyclerView recyclerView, List<T> datas, int layoutRes) {
        this.recyclerView = recyclerView;
        this.datas = datas;
        this.layoutRes = layoutRes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        // The click handler is attached once per holder at creation; a holder is later rebound to
        // other positions, so the position is read at click time instead of captured here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION is returned while the holder's item has been removed but layout has
                // not caught up; such clicks, and clicks with no listener set, are dropped.
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // isScrolling is true for any state other than idle, that is while dragging or settling.
        showData(holder, datas.get(position), position, recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public abstract void showData(ViewHolder holder, T item, int position, boolean isScrolling);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Reuses AbsAdapter's id cache so subclasses look up child views the same way in both
         * adapters.
         */
        private final AbsAdapter.ViewHolder views;

        public ViewHolder(View itemView) {
            super(itemView);
            views = new AbsAdapter.ViewHolder(itemView);
        }

        public <V extends View> V getView(int viewId) {
            return views.getView(viewId);
        }
    }
}
