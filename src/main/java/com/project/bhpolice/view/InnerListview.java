/*
 * Uses the same measuring approach as the other list views here: a ListView whose height spec is
 * replaced so that it grows to fit all its items.
 */
package com.project.bhpolice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class InnerListview extends ListView {
    public InnerListview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public InnerListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerListview(Context context) {
        super(context);
    }

    /**
     * 重写该方法，达到使ListView适应ScrollView的效果
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //参数值为2^29-1=536870911
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Only the height is overridden; the parent's width spec passes through unchanged, so
        // horizontal layout still follows the container.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
