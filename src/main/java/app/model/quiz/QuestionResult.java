/*
 * Carries one answered quiz question as a Parcelable: its text, the given and correct answers, and
 * whether it was correct or skipped. Navigator puts a list of these into the results screen's
 * intent under "item".
 */
package app.model.quiz;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionResult implements Parcelable {
    public String text;
    public String givenAnswer;
    public String correctAnswer;
    public boolean correct;
    public boolean skipped;

    public QuestionResult(String text, String givenAnswer, String correctAnswer, boolean correct, boolean skipped) {
        this.text = text;
        this.givenAnswer = givenAnswer;
        this.correctAnswer = correctAnswer;
        this.correct = correct;
        this.skipped = skipped;
    }

    /**
     * Reads in the exact order writeToParcel writes: three strings, then two bytes. Any byte other
     * than 0 becomes true.
     */
    public QuestionResult(Parcel in) {
        text = in.readString();
        givenAnswer = in.readString();
        correctAnswer = in.readString();
        correct = in.readByte() != 0;
        skipped = in.readByte() != 0;
    }

    public static final Creator<QuestionResult> CREATOR = new Creator<QuestionResult>() {
        @Override
        public QuestionResult createFromParcel(Parcel in) {
            return new QuestionResult(in);
        }

        @Override
        public QuestionResult[] newArray(int size) {
            return new QuestionResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(givenAnswer);
        dest.writeString(correctAnswer);
        // Each boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (correct ? 1 : 0));
        dest.writeByte((byte) (skipped ? 1 : 0));
    }
}
