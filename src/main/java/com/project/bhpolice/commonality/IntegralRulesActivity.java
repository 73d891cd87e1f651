/*
 * Shows a screen whose title text is set in code, with activity_integral_rules placed below the
 * shared header that BaseActivity builds.
 */
package com.project.bhpolice.commonality;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.bhpolice.R;

public class IntegralRulesActivity extends BaseActivity {
    @BindView(R.id.title_context)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_rules);
        // bind must come after setContentView, since it looks views up among those already
        // inflated into the window.
        ButterKnife.bind(this);
        BHApplication.addActivity(this);

        tv_title.setText("积分规则");
    }
}
