package app.model.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A quiz question with its score and its lists of right and wrong answers.
 */
public class Question implements Parcelable {
    public String title;
    public int correctIndex;
    public ArrayList<String> rightAnswers = new ArrayList<>();
    public ArrayList<String> wrongAnswers = new ArrayList<>();

    /**
     * The read order is title, rightAnswers, correctIndex, wrongAnswers, exactly as writeToParcel writes.
     * The int sits between the two lists, so moving any one field shifts every later read.
     */
    public Question(Parcel in) {
        title = in.readString();
        in.readList(rightAnswers, Question.class.getClassLoader());
        correctIndex = in.readInt();
        in.readList(wrongAnswers, Question.class.getClassLoader());
    }

    public Question(String title, ArrayList<String> rightAnswers, int correctIndex, ArrayList<String> wrongAnswers) {
        this.title = title;
        this.correctIndex = correctIndex;
        this.rightAnswers = rightAnswers;
        this.wrongAnswers = wrongAnswers;
    }

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeList(rightAnswers);
        dest.writeInt(correctIndex);
        dest.writeList(wrongAnswers);
    }
}
