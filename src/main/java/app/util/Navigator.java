/*
 * Starts activities through one lazily created shared object, optionally finishing the current
 * activity, and packs the extras each target reads. List screens get "index" and "item". The
 * results screen gets "score", "wrong_ans", "skip" and "item", so receivers must read the same
 * keys.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import app.model.quiz.QuestionResult;

public class Navigator {
    public static Navigator instance;

    public static Navigator getInstance() {
        if (instance == null)
            instance = new Navigator();
        return instance;
    }

    public void startActivityWithList(Activity activity, Class<?> destination, int position, ArrayList<String> item, boolean finish) {
        Intent intent = new Intent(activity, destination);
        intent.putExtra("index", position);
        intent.putExtra("item", item);
        activity.startActivity(intent);
        // finish() runs after startActivity, so the caller leaves the back stack once the new
        // screen has been requested.
        if (finish) activity.finish();
    }

    public void startActivity(Activity from, Class<?> to, boolean finish) {
        Intent intent = new Intent(from, to);
        from.startActivity(intent);
        if (finish) from.finish();
    }

    public void startResultActivity(Activity from, Class<?> to, int score, int wrongAnswers, int skipped, ArrayList<QuestionResult> results, boolean finish) {
        Intent intent = new Intent(from, to);
        intent.putExtra("score", score);
        intent.putExtra("wrong_ans", wrongAnswers);
        intent.putExtra("skip", skipped);
        intent.putParcelableArrayListExtra("item", results);
        from.startActivity(intent);
        if (finish) from.finish();
    }

}
