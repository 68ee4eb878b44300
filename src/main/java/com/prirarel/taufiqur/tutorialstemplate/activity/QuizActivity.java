/*
 * Runs a multiple-choice quiz loaded from json/quiz/question_set.json, shuffling the questions and
 * showing one at a time with its answers in a RecyclerView. Taps on answers, Next and the speaker
 * go to listener objects built with this activity, which read and update its public counters and
 * flags. saveResult appends each answered or skipped question to resultList. nextQuestion then
 * either advances, offers to restore lives through a reward dialog when none are left, or opens
 * ScoreCardActivity with the totals. ConfirmDialog choices return through onConfirm, keyed by the
 * close, skip and reward tags.
 */
package com.prirarel.taufiqur.tutorialstemplate.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autocad.tutorial.R;

import androidx.fragment.app.FragmentManager;

import app.nav.AnswerClickListener;
import app.nav.BaseActivity;
import app.nav.NextClickListener;
import app.nav.SpeakerClickListener;
import app.adapter.QuizAdapter;
import app.prefs.SettingsManager;
import app.model.quiz.Question;
import app.model.quiz.QuestionResult;
import app.util.ConfirmDialog;
import app.util.Navigator;
import app.util.Sound;
import app.util.SoundManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizActivity extends BaseActivity implements ConfirmDialog.ConfirmListener {
    public Activity activity;
    public Context context;

    public RecyclerView recyclerView;
    public QuizAdapter adapter = null;

    public Button nextButton;
    public ImageButton speakerButton;
    public ImageView firstLife, secondLife, thirdLife, fourthLife, fifthLife;
    public TextView questionText;

    public List<Question> questionList;
    /**
     * Both lists are refilled in place for the current question and were passed to the adapter at
     * construction; answer states are parallel to answers by index.
     */
    public ArrayList<String> answerList, answerStateList;
    /**
     * lives starts at 5, one for each life image. currentIndex indexes questionList.
     */
    public int currentIndex = 0, correctCount = 0, wrongCount = 0, skippedCount = 0, lives = 5;

    /**
     * These flags describe only the current question: saveResult clears isCorrect and isSkipped,
     * and nextQuestion clears answered.
     */
    public boolean answered = false, isSkipped = false, isCorrect = false;
    public String currentQuestion, givenAnswer, correctAnswer;


    public ArrayList<QuestionResult> resultList;

    public SoundManager soundManager;
    public List<Sound> soundList;
    public boolean soundEnabled;


    /**
     * Copies the current question's answers and states into the adapter's lists; currentIndex must
     * be a valid index into questionList.
     */
    public void showQuestion() {
        answerList.clear();
        answerStateList.clear();
        recyclerView.getLayoutManager().scrollToPosition(0); // Scroll to top
        answerList.addAll(questionList.get(currentIndex).answers);
        answerStateList.addAll(questionList.get(currentIndex).answerStates);

        // notify the adapter that its data changed
        adapter.notifyDataSetChanged();

        // The title is rendered as HTML for display, while currentQuestion keeps the raw markup
        // for the result record.
        questionText.setText(Html.fromHtml(questionList.get(currentIndex).title));
        currentQuestion = questionList.get(currentIndex).title;
    }

    @Override
    public void onConfirm(Boolean result, String tag) {
        if (result) {
            // Confirming close returns to MainActivity through Navigator.
            if (tag.equals("close")) {
                Navigator _navigator = Navigator.getInstance();
                _navigator.startActivity(activity, MainActivity.class, true);

            } else if (tag.equals("skip")) {
                // A skip counts toward skippedCount rather than wrongCount, and this branch leaves
                // lives unchanged.
                skippedCount += 1;
                isSkipped = true;
                givenAnswer = getResources().getString(R.string.skipped_text);
                // A skipped question is recorded with the "skipped" label as the given answer and
                // the correct answer looked up through correctIndex, or that label when none is marked.
                correctAnswer = questionList.get(currentIndex).correctIndex != -1 ? questionList.get(currentIndex).answers.get(questionList.get(currentIndex).correctIndex) : givenAnswer;
                // saveResult must run before nextQuestion because it reads currentQuestion, which
                // showQuestion overwrites when it advances. For example, correctIndex 2 records
                // answers.get(2), while -1 records the skipped label in both answer fields.
                saveResult();
                nextQuestion();
            } else if (tag.equals("reward")) {
                // Accepting the reward gives back all five lives and moves on.
                lives = 5;
                firstLife.setVisibility(View.VISIBLE);
                secondLife.setVisibility(View.VISIBLE);
                thirdLife.setVisibility(View.VISIBLE);
                fourthLife.setVisibility(View.VISIBLE);
                fifthLife.setVisibility(View.VISIBLE);
                nextQuestion();
            }

        } else {
            // Declining the reward ends the quiz at once and shows the score card with the results
            // gathered so far.
            if (!result && tag.equals("reward")) {
                Navigator _navigator = Navigator.getInstance();
                _navigator.startResultActivity(activity, ScoreCardActivity.class, correctCount, wrongCount, skippedCount, resultList, true);
            }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        context = getApplicationContext();

        questionList = new ArrayList<>();
        answerList = new ArrayList<>();
        answerStateList = new ArrayList<>();
        resultList = new ArrayList<>();

        soundManager = new SoundManager(activity);
        // soundList is the manager's own list; nextQuestion plays the element at index 1.
        soundList = soundManager.sounds;

        setContentView(R.layout.activity_quiz);

        firstLife = (ImageView) findViewById(R.id.first_life);
        secondLife = (ImageView) findViewById(R.id.second_life);
        thirdLife = (ImageView) findViewById(R.id.third_life);
        fourthLife = (ImageView) findViewById(R.id.fourth_life);
        fifthLife = (ImageView) findViewById(R.id.fifth_life);

        speakerButton = (ImageButton) findViewById(R.id.btn_speaker);
        nextButton = (Button) findViewById(R.id.btn_next);
        questionText = (TextView) findViewById(R.id.question_text);

        recyclerView = (RecyclerView) findViewById(R.id.rvQuiz);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new QuizAdapter(context, activity, answerList, answerStateList);
        recyclerView.setAdapter(adapter);

        initToolbar(true);
        setToolbarTitle(getString(R.string.site_menu_quiz));
        enableUpButton();
        initLoader();
        showLoader();


        //-------------------- SOUND --------------------//
        soundEnabled = SettingsManager.getInstance(activity).prefs.getBoolean("sound", true);
        // The sound preference defaults to true, so sound stays on until the setting is stored as
        // false; the speaker icon reflects the current value.
        if (soundEnabled) {
            speakerButton.setImageResource(R.drawable.ic_speaker);
        } else {
            speakerButton.setImageResource(R.drawable.ic_speaker_not);
        }
        //---------------------------------------------------//

        //---------------- READING JSON DATA ---------------//
        StringBuffer sb = new StringBuffer();
        String jsonString;
        JSONArray jsonArray;
        JSONObject jsonObj;
        BufferedReader bReader = null;
        try {
            bReader = new BufferedReader(new InputStreamReader(getAssets().open("json/quiz/question_set.json")));
            String line;
            while ((line = bReader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        jsonString = sb.toString();

        try {
            jsonObj = new JSONObject(jsonString);
            jsonArray = jsonObj.getJSONArray("questionnaires");

            for (int a = 0; a < jsonArray.length(); a++) {
                jsonObj = jsonArray.getJSONObject(a);

                String _question = jsonObj.getString("question");
                // correct_answer is read as a string and parsed to an int before being passed to
                // Question.
                int _answer = Integer.parseInt(jsonObj.getString("correct_answer"));
                JSONArray coreArray = jsonObj.getJSONArray("answers");

                ArrayList<String> answerList = new ArrayList<>();
                ArrayList<String> stateList = new ArrayList<>();
                for (int b = 0; b < coreArray.length(); b++) {
                    answerList.add(coreArray.get(b).toString());
                    // Every answer starts with the rectangle_white_normal state string, so the
                    // state list always has the same length as the answer list.
                    stateList.add("rectangle_white_normal");
                }
                questionList.add(new Question(_question, answerList, _answer, stateList));
                // The whole list is reshuffled each time a question is added, so the final order
                // is random.
                Collections.shuffle(questionList);
            }

            // On a parse error this is skipped: hideLoader and showQuestion are not called, and
            // the empty view is shown instead.
            hideLoader();
            showQuestion();

        } catch (JSONException e) {
            e.printStackTrace();
            showEmptyView();
        }
        //---------------------------------------------------//

        speakerButton.setOnClickListener(new SpeakerClickListener(this)); 
        nextButton.setOnClickListener(new NextClickListener(this)); 
        // The listeners are attached after the first question is on screen, and each one receives
        // this activity.
        adapter.clickListener = new AnswerClickListener(this);
    }

    public void showExitDialog() {
        FragmentManager _manager = getSupportFragmentManager();
        ConfirmDialog.newInstance(getString(R.string.exit)
                , getString(R.string.quiz_close_prompt)
                , getString(R.string.yes)
                , getString(R.string.no)
                , "close"
        ).show(_manager, "dialog_fragment");
    }


    /**
     * Builds the result from currentQuestion, givenAnswer, correctAnswer and both flags, then
     * resets only the flags; givenAnswer and correctAnswer must be set again before each call.
     */
    public void saveResult() {
        resultList.add(new QuestionResult(currentQuestion, givenAnswer, correctAnswer, isCorrect, isSkipped));
        isCorrect = false;
        isSkipped = false;
    }


    public void nextQuestion() {
        if (soundEnabled) {
            soundManager.play(soundList.get(1));
        }

        // answered is cleared even when the quiz ends or the reward dialog opens.
        answered = false;

        // Advancing needs a question after the current one and at least one life. With 10
        // questions and currentIndex 9, the else branch opens the score card whatever the lives.
        // With currentIndex 4 and lives 0, the reward dialog opens and currentIndex stays 4 until
        // the user answers it.
        if (currentIndex < questionList.size() - 1 && lives > 0) {
            currentIndex++;
            showQuestion();

        } else if (currentIndex < questionList.size() - 1 && lives == 0) {
            FragmentManager _manager = getSupportFragmentManager();
            ConfirmDialog.newInstance(getString(R.string.reward_dialog_title)
                    , getString(R.string.reward_dialog_message)
                    , getString(R.string.yes)
                    , getString(R.string.no)
                    , "reward"
            ).show(_manager, "dialog_fragment");

        } else {
            Navigator _navigator = Navigator.getInstance();
            _navigator.startResultActivity(activity, ScoreCardActivity.class, correctCount, wrongCount, skippedCount, resultList, true);
        }
    }


    @Override
    public void onBackPressed() {
        // Back never leaves directly; it asks for confirmation with the close tag, which onConfirm
        // handles.
        showExitDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem _menuItem) {
        if (_menuItem.getItemId() == android.R.id.home) {
            showExitDialog();
            return true;
        } else return super.onOptionsItemSelected(_menuItem);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
