/*
 * Gives every subclass a shared frame: onCreate replaces the window content with a vertical
 * LinearLayout holding activity_base, and the overridden setContentView appends the subclass's own
 * layout below it in that same LinearLayout. Subclasses must call super.onCreate before
 * setContentView, because parentLinearLayout is only created there. onCreate also locks the screen
 * to portrait and makes the title_back view close the activity.
 */
package com.project.bhpolice.commonality;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.project.bhpolice.R;

public class BaseActivity extends AppCompatActivity {

    private LinearLayout ll_back;
    private LinearLayout parentLinearLayout;
    private LinearLayout base_title_linear;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_base);
        //纵屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ll_back = findViewById(R.id.title_back);
        base_title_linear = findViewById(R.id.base_title_linear);
        // Tapping the title_back view finishes the current activity.
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initContentView(int id){
        ViewGroup rootGroup=findViewById(android.R.id.content);
        // Removing existing children first leaves parentLinearLayout as the only child of the
        // content frame.
        rootGroup.removeAllViews();
        parentLinearLayout=new LinearLayout(this);
        parentLinearLayout.setOrientation(LinearLayout.VERTICAL);
        rootGroup.addView(parentLinearLayout);
        LayoutInflater.from(this).inflate(id,parentLinearLayout,true);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with attachToRoot true appends to parentLinearLayout instead of replacing its
        // content, so each call adds another layout below the earlier ones.
        LayoutInflater.from(this).inflate(layoutResID,parentLinearLayout,true);
    }

}
