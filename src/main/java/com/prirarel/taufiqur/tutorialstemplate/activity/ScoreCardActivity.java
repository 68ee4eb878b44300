/*
 * Reads the quiz outcome from the launching intent: the score, the wrong and skipped counts, and a
 * list of QuestionResult under "item". It shows the three counts in one formatted line and each
 * result as a row. Its share and quiz buttons get listeners built with this activity.
 */
package com.prirarel.taufiqur.tutorialstemplate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autocad.tutorial.R;

import app.adapter.ResultAdapter;
import app.model.quiz.QuestionResult;
import app.nav.BaseActivity;
import app.nav.ScoreCardClickListener;
import app.nav.ScoreShareClickListener;

import java.util.ArrayList;

/**
 * Shows the score, the wrong and skipped counts and each question's result, as passed by
 * Navigator.startResultActivity.
 */
public class ScoreCardActivity extends BaseActivity {
    public Activity activity;

    public int score, wrongAnswers, skipped;
    public ArrayList<QuestionResult> results;

    public RecyclerView recyclerView;
    public ResultAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        Intent intent = getIntent();
        // Each missing count falls back to 0, so the summary still formats.
        score = intent.getIntExtra("score", 0);
        wrongAnswers = intent.getIntExtra("wrong_ans", 0);
        skipped = intent.getIntExtra("skip", 0);
        results = intent.getParcelableArrayListExtra("item");

        setContentView(R.layout.activity_score_card);

        ((TextView) findViewById(R.id.score_text)).setText(getString(R.string.score_summary, score, wrongAnswers, skipped));

        recyclerView = (RecyclerView) findViewById(R.id.rvResult);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter receives the application context as well as the activity.
        adapter = new ResultAdapter(getApplicationContext(), activity, results);
        recyclerView.setAdapter(adapter);

        // These listeners receive the activity, whose public fields hold the counts and results.
        findViewById(R.id.btn_share).setOnClickListener(new ScoreShareClickListener(this));
        findViewById(R.id.btn_quiz).setOnClickListener(new ScoreCardClickListener(this));
    }
}
