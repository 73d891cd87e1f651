/*
 * Shows the answer screen by inflating activity_answer when created; it reads no extras, loads no
 * data and handles no input.
 */
package com.project.bhpolice.ui.consultation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.project.bhpolice.R;

public class AnswerActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);




    }
}
