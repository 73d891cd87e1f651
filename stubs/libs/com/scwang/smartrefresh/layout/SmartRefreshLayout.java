// Stand-in for SmartRefreshLayout (library not served by any registry here): wraps one list; a pull down
// at the top calls the refresh listener, a pull up at the end the load-more listener; finish* hide the indicator.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private final TextView mHeader;
    private final TextView mFooter;
    private final float mTrigger;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrigger = 60 * context.getResources().getDisplayMetrics().density;
        mHeader = indicator("正在刷新...", Gravity.TOP);
        mFooter = indicator("正在加载...", Gravity.BOTTOM);
    }

    private TextView indicator(String text, int gravity) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 24, 0, 24);
        tv.setBackgroundColor(0xEEFFFFFF);
        tv.setVisibility(GONE);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(mHeader);
        addView(mFooter);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                View content = content();
                if (content == null) {
                    return false;
                }
                return (dy > 0 && !content.canScrollVertically(-1)) || (dy < 0 && !content.canScrollVertically(1));
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            // The pull is judged only on release, by its raw distance against a fixed 60 dp, and
            // the list itself never moves; SmartRefreshLayout itself drags the content along with
            // its header while pulling.
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                if (dy > mTrigger && mRefreshListener != null) {
                    mHeader.setVisibility(VISIBLE);
                    mRefreshListener.onRefresh(this);
                } else if (dy < -mTrigger && mLoadMoreListener != null) {
                    mFooter.setVisibility(VISIBLE);
                    mLoadMoreListener.onLoadMore(this);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        hideLater(mHeader, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        hideLater(mFooter, delayed);
        return this;
    }

    private void hideLater(final View indicator, int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                indicator.setVisibility(GONE);
            }
        }, delayed);
    }
}
