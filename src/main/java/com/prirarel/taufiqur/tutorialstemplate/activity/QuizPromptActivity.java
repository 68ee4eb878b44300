/*
 * Shows a prompt screen whose start and home buttons each get a listener that is built with this
 * activity.
 */
package com.prirarel.taufiqur.tutorialstemplate.activity;

import android.app.Activity;
import android.os.Bundle;

import autocad.tutorial.R;

import app.nav.BaseActivity;
import app.nav.QuizHomeClickListener;
import app.nav.QuizStartClickListener;

/**
 * Asks before the quiz: start it, or go back home.
 */
public class QuizPromptActivity extends BaseActivity {
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        setContentView(R.layout.activity_quiz_prompt);

        // Both listeners receive the activity, so they can start the next screen from it.
        findViewById(R.id.btn_start).setOnClickListener(new QuizStartClickListener(this));
        findViewById(R.id.btn_home).setOnClickListener(new QuizHomeClickListener(this));
    }
}
