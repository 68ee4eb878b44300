package app.model.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A quiz question with its answers, the index of the correct one and each answer's state.
 */
public class Question implements Parcelable {
    public String title;
    public int correctIndex;
    public ArrayList<String> answers = new ArrayList<>();
    public ArrayList<String> answerStates = new ArrayList<>();

    /**
     * The read order is title, answers, correctIndex, answerStates, exactly as writeToParcel writes.
     * The int sits between the two lists, so moving any one field shifts every later read.
     */
    public Question(Parcel in) {
        title = in.readString();
        in.readList(answers, Question.class.getClassLoader());
        correctIndex = in.readInt();
        in.readList(answerStates, Question.class.getClassLoader());
    }

    public Question(String title, ArrayList<String> answers, int correctIndex, ArrayList<String> answerStates) {
        this.title = title;
        this.correctIndex = correctIndex;
        this.answers = answers;
        this.answerStates = answerStates;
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
        dest.writeList(answers);
        dest.writeInt(correctIndex);
        dest.writeList(answerStates);
    }
}
