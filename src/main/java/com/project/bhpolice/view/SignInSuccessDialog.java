/*
 * Confirms a successful sign-in and offers a link to the points rules. The layout is inflated in
 * onCreate, where the rules label gets the dialog as its click listener; a tap opens the rules
 * screen and closes the dialog.
 */
package com.project.bhpolice.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.project.bhpolice.R;
import com.project.bhpolice.commonality.IntegralRulesActivity;

public class SignInSuccessDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView mSignRulesTv;
    private String mUserId;

    public SignInSuccessDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public SignInSuccessDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected SignInSuccessDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    /**
     * Every constructor stores the context, because onCreate inflates with it and onClick starts
     * the activity from it; only this one applies the dialog style and keeps the user id.
     */
    public SignInSuccessDialog(Context context, String userId) {
        super(context, R.style.My_Dialog_Style);
        mContext = context;
        mUserId = userId;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = View.inflate(mContext, R.layout.signin_success_dialog, null);
        setContentView(v);
        initView(v);
    }

    private void initView(View v) {
        mSignRulesTv = v.findViewById(R.id.signin_success_rules);

        // The rules label is the only view given a click listener, so other taps inside the layout
        // do not open the rules screen.
        mSignRulesTv.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The rules screen is started from the dialog's context first, and then the dialog is
        // dismissed.
        Intent intent = new Intent(mContext, IntegralRulesActivity.class);
        mContext.startActivity(intent);
        dismiss();
    }
}
