/*
 * Drives the quiz flow under Robolectric: the prompt screen, QuizActivity and the score card. The
 * tests check colors, counters, lives, dialogs, sounds and the results handed on. startQuiz starts
 * a QuizActivity and swaps its soundManager for one that records each requested sound's short name
 * in played. pick, next and question then act on whichever quiz startQuiz made last. setUp clears
 * the app singletons before every test, and JUnit gives each test a fresh instance, so played
 * starts empty.
 */
package autocad.tutorial;

import static autocad.tutorial.Screens.answer;
import static autocad.tutorial.Screens.follow;
import static autocad.tutorial.Screens.row;
import static autocad.tutorial.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.quiz.Question;
import app.model.quiz.QuestionResult;
import app.util.Sound;
import app.util.SoundManager;

import com.prirarel.taufiqur.tutorialstemplate.activity.MainActivity;
import com.prirarel.taufiqur.tutorialstemplate.activity.QuizActivity;
import com.prirarel.taufiqur.tutorialstemplate.activity.QuizPromptActivity;
import com.prirarel.taufiqur.tutorialstemplate.activity.ScoreCardActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Quiz prompt, quiz and score card. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * State names the quiz puts in answerStateList for a row shown as right or as wrong.
     */
    private static final String GREEN = "rectangle_quiz_green_normal";
    private static final String RED = "rectangle_quiz_red_normal";

    /**
     * The quiz started last by startQuiz; question, pick and next read this field, so a second
     * startQuiz in one test redirects them.
     */
    private QuizActivity quiz;
    /**
     * Not cleared by startQuiz, so sounds from every quiz started in one test collect here.
     */
    private final List<String> played = new ArrayList<>();

    @Before
    public void setUp() {
        Screens.reset();
    }

    private QuizActivity startQuiz() {
        // The recorder is set only after start returns, so a sound asked for while the screen is
        // created is not recorded.
        quiz = start(QuizActivity.class, null);
        // the sounds the quiz asks for, by file name
        quiz.soundManager = new SoundManager(quiz) {
            @Override
            public void play(Sound sound) {
                // Strips everything up to a slash, digit and underscore, and the .wav ending, so a
                // path ending in /2_next.wav is recorded as next.
                played.add(sound.path.replaceAll(".*/\\d_|\\.wav", ""));
            }
        };
        return quiz;
    }

    private Question question() {
        return quiz.questionList.get(quiz.currentIndex);
    }

    private void pick(boolean right) {
        int correct = question().correctIndex;
        // The wrong row is the one after the marked answer, wrapping round: with the answer at 3
        // of 4 options it clicks (3 + 1) % 4 = 0. A question with one option would make both
        // branches click the same row.
        row(quiz.recyclerView, right ? correct : (correct + 1) % question().answers.size()).performClick();
    }

    private void next() {
        quiz.nextButton.performClick();
        // Runs what the click posted to the main looper, such as a skip or out-of-lives dialog,
        // before the test looks.
        Screens.idle();
    }

    @Test
    public void promptStartsTheQuizOrGoesHome() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // Selects the quiz entry of the drawer menu; follow then starts the prompt screen it asked
        // for.
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_quiz, 0);
        QuizPromptActivity prompt = (QuizPromptActivity) follow(main);
        prompt.findViewById(R.id.btn_start).performClick();
        assertEquals(QuizActivity.class.getName(), shadowOf(prompt).getNextStartedActivity().getComponent().getClassName());
        // Start both launches the quiz and finishes the prompt.
        assertTrue(prompt.isFinishing());

        QuizPromptActivity again = start(QuizPromptActivity.class, null);
        again.findViewById(R.id.btn_home).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void quizShowsAQuestionWithItsOptions() {
        startQuiz();
        // The bundled quiz data yields six questions and three sounds; later tests count on six,
        // with the last question at index 5.
        assertEquals(6, quiz.questionList.size());
        assertEquals(3, quiz.soundList.size());
        assertEquals(question().title, quiz.questionText.getText().toString());
        assertEquals(question().answers.size(), quiz.recyclerView.getAdapter().getItemCount());
        TextView option = row(quiz.recyclerView, 0).findViewById(R.id.answer_text);
        assertEquals(question().answers.get(0), option.getText().toString());
    }

    @Test
    public void rightPickTurnsGreenCountsOnceAndPlaysItsSound() {
        startQuiz();
        int correct = question().correctIndex;
        pick(true);
        assertEquals(GREEN, quiz.answerStateList.get(correct));
        assertEquals(1, quiz.correctCount);
        // A right pick leaves the five starting lives untouched.
        assertEquals(5, quiz.lives);
        // A second pick on an answered question changes no count and plays no second sound.
        pick(false);
        assertEquals(1, quiz.correctCount);
        assertEquals(0, quiz.wrongCount);
        assertEquals(List.of("right"), played);
    }

    @Test
    public void wrongPickTurnsRedShowsTheRightOneAndCostsALife() {
        startQuiz();
        int correct = question().correctIndex;
        int wrong = (correct + 1) % question().answers.size();
        pick(false);
        assertEquals(RED, quiz.answerStateList.get(wrong));
        assertEquals(GREEN, quiz.answerStateList.get(correct));
        assertEquals(1, quiz.wrongCount);
        assertEquals(4, quiz.lives);
        // The life icons track the count: with four lives the fifth icon is gone and the fourth
        // still shows.
        assertEquals(View.VISIBLE, quiz.fourthLife.getVisibility());
        assertEquals(View.GONE, quiz.fifthLife.getVisibility());
        assertEquals(List.of("wrong"), played);
    }

    @Test
    public void livesFallWithEachWrongPick() {
        startQuiz();
        // Each wrong pick costs one life, so three leave 5 - 3 = 2.
        for (int i = 0; i < 3; i++) {
            pick(false);
            next();
        }
        assertEquals(2, quiz.lives);
        assertEquals(View.VISIBLE, quiz.secondLife.getVisibility());
        assertEquals(View.GONE, quiz.thirdLife.getVisibility());
        assertEquals(View.GONE, quiz.fourthLife.getVisibility());
        assertEquals(View.GONE, quiz.fifthLife.getVisibility());
    }

    @Test
    public void nextRecordsTheResultAndMovesOn() {
        startQuiz();
        String asked = question().title;
        pick(true);
        next();
        assertEquals(1, quiz.currentIndex);
        QuestionResult result = quiz.resultList.get(0);
        assertEquals(asked, result.text);
        assertTrue(result.correct);
        assertFalse(result.skipped);
        assertEquals(question().title, quiz.questionText.getText().toString());
        // next plays its own sound after the one for the right pick.
        assertEquals(List.of("right", "next"), played);
    }

    @Test
    public void nextBeforeAPickAsksAndYesSkips() {
        startQuiz();
        String rightAnswer = question().answers.get(question().correctIndex);
        next();
        // next with nothing picked asks first; the negative button keeps the same question.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, quiz.currentIndex);
        next();
        // The positive button skips: the result is marked skipped and not correct, with the
        // skipped text as the given answer and the marked answer kept.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, quiz.currentIndex);
        assertEquals(1, quiz.skippedCount);
        QuestionResult result = quiz.resultList.get(0);
        assertTrue(result.skipped);
        assertFalse(result.correct);
        assertEquals(quiz.getString(R.string.skipped_text), result.givenAnswer);
        assertEquals(rightAnswer, result.correctAnswer);
        // a question with no marked answer is skipped too
        question().correctIndex = -1;
        // The change is made on the live question object, so this skip records the skipped text as
        // the right answer as well.
        next();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, quiz.currentIndex);
        assertEquals(quiz.getString(R.string.skipped_text), quiz.resultList.get(1).correctAnswer);
    }

    @Test
    public void speakerTogglesSoundAndTheNextQuizKeepsIt() {
        startQuiz();
        quiz.speakerButton.performClick();
        assertFalse(quiz.soundEnabled);
        assertEquals(R.drawable.ic_speaker_not, shadowOf(quiz.speakerButton.getDrawable()).getCreatedFromResId());

        // startQuiz replaces quiz, so pick and next below act on this second screen, which starts
        // with sound off as the first one left it.
        QuizActivity second = startQuiz();
        assertFalse(second.soundEnabled);
        pick(true);
        next();
        assertTrue(played.isEmpty());
        second.speakerButton.performClick();
        // Turning sound on again in the second quiz makes a third quiz start with it on.
        assertTrue(start(QuizActivity.class, null).soundEnabled);
    }

    @Test
    public void backAndUpAskBeforeLeavingHome() {
        startQuiz();
        // Back asks before leaving; the negative button keeps the quiz open.
        quiz.onBackPressed();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(quiz.isFinishing());
        // The up button asks too; yes starts MainActivity and finishes the quiz.
        shadowOf(quiz).clickMenuItem(android.R.id.home);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void outOfLivesAsksAndNoOpensTheScoreCard() {
        startQuiz();
        // Five wrong picks use up all five lives. The fifth next does not move on: the index stays
        // at 4 and a dialog asks instead.
        for (int i = 0; i < 5; i++) {
            pick(false);
            next();
        }
        assertEquals(0, quiz.lives);
        assertEquals(4, quiz.currentIndex);
        assertTrue(Screens.dialogShowing());
        // The negative button opens the score card with the five wrong answers under wrong_ans.
        answer(DialogInterface.BUTTON_NEGATIVE);
        Intent card = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ScoreCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(5, card.getIntExtra("wrong_ans", -1));
    }

    @Test
    public void outOfLivesYesGivesTheLivesBackAndMovesOn() {
        startQuiz();
        for (int i = 0; i < 5; i++) {
            pick(false);
            next();
        }
        // The positive button restores all five lives and moves to index 5, the last question.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(5, quiz.lives);
        assertEquals(5, quiz.currentIndex);
        assertEquals(View.VISIBLE, quiz.firstLife.getVisibility());
        assertEquals(View.VISIBLE, quiz.fifthLife.getVisibility());
        assertEquals(question().title, quiz.questionText.getText().toString());
        // A wrong pick on the last question then goes straight to the score card with no dialog,
        // as lives remain.
        pick(false);
        next();
        assertFalse(Screens.dialogShowing());
        assertEquals(ScoreCardActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mixedRunReachesTheScoreCardWithEachResult() throws Exception {
        startQuiz();
        // right, wrong, skipped, right, right, wrong
        pick(true);
        next();
        // Read before the wrong pick so the card's row 1 can be matched against the answer given.
        String wrongPick = question().answers.get((question().correctIndex + 1) % question().answers.size());
        pick(false);
        next();
        // next with no pick, then yes, skips the third question.
        next();
        answer(DialogInterface.BUTTON_POSITIVE);
        pick(true);
        next();
        pick(true);
        next();
        pick(false);
        next();

        ScoreCardActivity card = (ScoreCardActivity) follow(quiz);
        // Three right, two wrong and one skipped: the score is the right count, and the summary
        // takes right, wrong and skipped in that order.
        assertEquals(3, card.score);
        assertEquals(card.getString(R.string.score_summary, 3, 2, 1),
                ((TextView) card.findViewById(R.id.score_text)).getText().toString());
        assertEquals(6, card.recyclerView.getAdapter().getItemCount());
        // Each pair is {correct, skipped} for one result, in the order asked.
        boolean[][] expected = {{true, false}, {false, false}, {false, true}, {true, false}, {true, false}, {false, false}};
        for (int i = 0; i < 6; i++) {
            assertEquals(expected[i][0], card.results.get(i).correct);
            assertEquals(expected[i][1], card.results.get(i).skipped);
        }
        View wrongRow = row(card.recyclerView, 1);
        assertEquals(wrongPick, ((TextView) wrongRow.findViewById(R.id.given_ans_text)).getText().toString());
        assertEquals(View.GONE, row(card.recyclerView, 0).findViewById(R.id.your_ans_container).getVisibility());
        // A wrong result shows result_2 and a skipped one result_0.
        assertIcon(wrongRow.findViewById(R.id.ans_icon), R.drawable.result_2);
        assertIcon(row(card.recyclerView, 2).findViewById(R.id.ans_icon), R.drawable.result_0);
        // a row first bound to an answered result, then to a wrong one
        RecyclerView.Adapter adapter = card.recyclerView.getAdapter();
        // The holder is bound first to the right result, which hides the given-answer line, then
        // to the wrong one, which must show it again; otherwise a reused row would keep it hidden.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(card.recyclerView, 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.your_ans_container).getVisibility());
    }

    /** Glide loads on its own threads. */
    private static void assertIcon(ImageView icon, int resource) throws InterruptedException {
        // Polls at most 100 times, 20 ms apart, about two seconds, draining the main looper each
        // time so the finished load can be delivered.
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            Screens.idle();
            Thread.sleep(20);
        }
        assertNotNull(icon.getDrawable());
        // Both drawables are cast to BitmapDrawable, and only the centre pixel of each image is
        // compared, so a scaled copy of the same art still matches.
        Bitmap shown = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        Bitmap art = ((BitmapDrawable) icon.getContext().getDrawable(resource)).getBitmap();
        assertEquals(art.getPixel(art.getWidth() / 2, art.getHeight() / 2), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void scoreCardSharesTheScoreAndGoesBackToThePrompt() {
        ArrayList<QuestionResult> results = new ArrayList<>();
        results.add(new QuestionResult("Q", "A", "A", true, false));
        // The card reads its extras under these keys: score, wrong_ans, skip, and item for the
        // results.
        Intent intent = new Intent().putExtra("score", 4).putExtra("wrong_ans", 1).putExtra("skip", 0)
                .putParcelableArrayListExtra("item", results);
        Activity card = start(ScoreCardActivity.class, intent);
        card.findViewById(R.id.btn_share).performClick();
        // Share starts a chooser whose EXTRA_INTENT holds the send intent; its text is
        // sharing_text with the score, followed by the app's store address.
        Intent send = shadowOf(card).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(card.getString(R.string.sharing_text, 4) + " https://play.google.com/store/apps/details?id=autocad.tutorial",
                send.getStringExtra(Intent.EXTRA_TEXT));
        card.findViewById(R.id.btn_quiz).performClick();
        assertEquals(QuizPromptActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
    }
}
