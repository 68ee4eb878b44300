package app.model.quiz;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The outcome of one question. Lists of these go to the result screen through
 * Navigator.startResultActivity.
 */
public class QuestionResult implements Parcelable {
    public String text;
    public String explanation;
    public String answer;
    public boolean answered;
    public boolean skipped;

    public QuestionResult(String text, String explanation, String answer, boolean answered, boolean skipped) {
        this.text = text;
        this.explanation = explanation;
        this.answer = answer;
        this.answered = answered;
        this.skipped = skipped;
    }

    /**
     * Fields are read in the order they are written. Each boolean travels as one byte, 1 for true
     * and 0 for false, and any nonzero byte reads back as true.
     */
    public QuestionResult(Parcel in) {
        text = in.readString();
        explanation = in.readString();
        answer = in.readString();
        answered = in.readByte() != 0;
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
        dest.writeString(explanation);
        dest.writeString(answer);
        dest.writeByte((byte) (answered ? 1 : 0));
        dest.writeByte((byte) (skipped ? 1 : 0));
    }
}
