/*
 * Handles a tap on a quiz answer. Only the first tap on each question does anything: it colours
 * the answers and updates the correct and wrong counts, the sound, the lives and the life icons.
 * It then records the given and correct answers, marks the question answered and redraws the list.
 */
package app.nav;

import android.view.View;

import app.listener.ItemClickListener;

import com.prirarel.taufiqur.tutorialstemplate.activity.QuizActivity;

public class AnswerClickListener implements ItemClickListener {
	
	public final QuizActivity activity;
	
	@Override
	public void onItemClick(int position, View v) {
		// Later taps on a question that is already answered are ignored.
		if (!activity.answered) {
			// A correctIndex of -1 means no answer is marked correct, and the else branch handles
			// that case.
			if (activity.questionList.get(activity.currentIndex).correctIndex != -1) {
				// Every answer is visited so that both the tapped answer and the correct one can
				// be coloured.
				for (int i = 0; i < activity.answerList.size(); i++) {
					if (i == position && i == activity.questionList.get(activity.currentIndex).correctIndex) {
						activity.answerStateList.set(i, "rectangle_quiz_green_normal");
						++activity.correctCount;
						activity.isCorrect = true;
						if (activity.soundEnabled)
							activity.soundManager.play(activity.soundList.get(0));
					} else if (i == position && i != activity.questionList.get(activity.currentIndex).correctIndex) {
						activity.answerStateList.set(i, "rectangle_quiz_red_normal");
						++activity.wrongCount;
						if (activity.soundEnabled)
							activity.soundManager.play(activity.soundList.get(2));
						// After this the life icons show one icon per remaining life: with lives
						// at 3, the first to third icons stay visible and the fourth and fifth are
						// gone.
						--activity.lives;
						if (activity.lives == 5) {
							activity.firstLife.setVisibility(View.VISIBLE);
							activity.secondLife.setVisibility(View.VISIBLE);
							activity.thirdLife.setVisibility(View.VISIBLE);
							activity.fourthLife.setVisibility(View.VISIBLE);
							activity.fifthLife.setVisibility(View.VISIBLE);
							// With 5 lives left all icons stay visible, and continue skips the
							// hiding of the fifth icon below.
							continue;
						} else if (activity.lives == 4) {
							activity.firstLife.setVisibility(View.VISIBLE);
							activity.secondLife.setVisibility(View.VISIBLE);
							activity.thirdLife.setVisibility(View.VISIBLE);
							activity.fourthLife.setVisibility(View.VISIBLE);
						} else if (activity.lives == 3) {
							activity.firstLife.setVisibility(View.VISIBLE);
							activity.secondLife.setVisibility(View.VISIBLE);
							activity.thirdLife.setVisibility(View.VISIBLE);
							activity.fourthLife.setVisibility(View.GONE);
						} else if (activity.lives == 2) {
							activity.firstLife.setVisibility(View.VISIBLE);
							activity.secondLife.setVisibility(View.VISIBLE);
							activity.thirdLife.setVisibility(View.GONE);
							activity.fourthLife.setVisibility(View.GONE);
						} else if (activity.lives == 1) {
							activity.firstLife.setVisibility(View.VISIBLE);
							activity.secondLife.setVisibility(View.GONE);
							activity.thirdLife.setVisibility(View.GONE);
							activity.fourthLife.setVisibility(View.GONE);
						} else {
							activity.firstLife.setVisibility(View.GONE);
							activity.secondLife.setVisibility(View.GONE);
							activity.thirdLife.setVisibility(View.GONE);
							activity.fourthLife.setVisibility(View.GONE);
						}
						activity.fifthLife.setVisibility(View.GONE);
					} else if (i == activity.questionList.get(activity.currentIndex).correctIndex) {
						activity.answerStateList.set(i, "rectangle_quiz_green_normal");
						activity.recyclerView.getLayoutManager().scrollToPosition(i);
					}
				}
			} else {
				// Whatever answer was tapped is counted as correct, and no sound plays on this
				// path.
				activity.answerStateList.set(position, "rectangle_quiz_green_normal");
				++activity.correctCount;
				activity.isCorrect = true;
			}
			activity.givenAnswer = activity.questionList.get(activity.currentIndex).answers.get(position);
			int correctIndex = activity.questionList.get(activity.currentIndex).correctIndex;
			// without a marked correct answer the chosen one counts as correct
			activity.correctAnswer = correctIndex != -1 ? activity.questionList.get(activity.currentIndex).answers.get(correctIndex) : activity.givenAnswer;
			activity.answered = true;
			// Redraws the list so the new answer colours appear.
			activity.adapter.notifyDataSetChanged();
		}
	}
	
	public AnswerClickListener(QuizActivity activity) {
		this.activity = activity;
	}
}
