/*
 * List view that ignores the parent's height limit and measures itself tall enough for all its
 * rows, so it can sit inside another scrolling container with every item laid out.
 */
package com.project.bhpolice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CustomListView extends ListView {

    public CustomListView(Context context) {
        super(context);
    }
    public CustomListView(Context context,AttributeSet attributeset) {
        super(context, attributeset);
    }
    public CustomListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // AT_MOST with the largest size a spec can hold lets ListView add up the heights of its
        // children instead of stopping at the parent's bound.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,MeasureSpec.AT_MOST));
    }
}
