// Stand-in for helin's LoadingLayout (library not served by any registry here): shows its content,
// a loading view, an empty text or an error state.
package com.helin.loadinglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {

    private View mContent;
    private final LinearLayout mLoading;
    private final TextView mEmpty;
    private final TextView mError;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLoading = new LinearLayout(context);
        mLoading.setOrientation(LinearLayout.VERTICAL);
        mLoading.setGravity(Gravity.CENTER);
        mLoading.addView(new ProgressBar(context));
        mLoading.addView(text("加载中..."));
        mEmpty = text("");
        mError = text("网络异常，请稍后再试");
    }

    private TextView text(String s) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        for (View v : new View[]{mLoading, mEmpty, mError}) {
            v.setVisibility(GONE);
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private void show(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }

    public void showLoading() {
        show(mLoading);
    }

    public void showContent() {
        show(mContent);
    }

    public void showEmpty(String message) {
        mEmpty.setText(message);
        show(mEmpty);
    }

    public void showState() {
        show(mError);
    }
}
