/*
 * Text view that always claims to have focus, so focus-gated behaviour such as marquee scrolling
 * of ellipsized text keeps running even while another view holds real focus.
 */
package com.project.bhpolice.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only this query is overridden; actual focus handling is left unchanged.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

}
