/*
 * Displays activity_user_agreement as a plain AppCompatActivity, without BaseActivity's header,
 * back button or fixed portrait orientation.
 */
package com.project.bhpolice.commonality;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.project.bhpolice.R;

public class UserAgreementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
    }
}
