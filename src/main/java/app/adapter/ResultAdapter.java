/*
 * Fills item_result rows with one QuestionResult each. Each row shows the question, the correct
 * answer, the given answer when it was wrong, and a status icon. The icon drawable is found by
 * name from the skipped and correct flags and loaded through Glide. A null results list shows no
 * rows.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import autocad.tutorial.R;

import app.listener.ItemClickListener;
import app.model.quiz.QuestionResult;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ApplicationVersionSignature;

import java.util.ArrayList;

public class ResultAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<QuestionResult> results;

    public ResultAdapter(Context context, Activity activity, ArrayList<QuestionResult> results) {
        this.context = context;
        this.results = results;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        ItemClickListener clickListener = null;
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_result, viewGroup, false);
        return new ResultViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ResultViewHolder viewHolder = (ResultViewHolder) holder;
        // The question and answer strings are parsed as HTML, so markup in them renders rather
        // than appearing as tags.
        QuestionResult qresult = results.get(position);
        viewHolder.questionText.setText(Html.fromHtml(qresult.text));
        viewHolder.correctAnswerText.setText(Html.fromHtml(qresult.correctAnswer));
        // Correct rows hide the given-answer block. Other rows show it, filled with the given answer.
        if (qresult.correct){
            // Hidden rows keep any given-answer text from an earlier bind; it is left as is
            // because the block is not visible.
            viewHolder.yourAnswerContainer.setVisibility(View.GONE);
        }else {
            viewHolder.yourAnswerContainer.setVisibility(View.VISIBLE);
            viewHolder.givenAnswerText.setText(Html.fromHtml(qresult.givenAnswer));
        }
        int tempId;
        // skipped is checked before correct. Skipped maps to 0, correct to 1 and anything else
        // to 2, which selects result_0, result_1 or result_2.
        if (qresult.skipped){
            tempId = 0;
        }else if (qresult.correct){
            tempId = 1;
        }else {
            tempId = 2;
        }
        // With a null type, the type is written into the name itself, as in "drawable/result_2"
        // for a wrong answer that was not skipped. getIdentifier returns 0 if no such drawable
        // exists.
        Integer resourceId = context.getResources().getIdentifier("drawable/result_" + tempId, null, context.getPackageName());

        // load the result icon into the image view, signed with the app version
        Glide.with(context).load(resourceId).signature(ApplicationVersionSignature.obtain(context)).into(viewHolder.iconView);
    }

    @Override
    public int getItemCount() {
        return (results != null) ? results.size() : 0;
    }

    public static class ResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView iconView;
        public TextView questionText;
        public TextView givenAnswerText;
        public TextView correctAnswerText;
        public RelativeLayout yourAnswerContainer;
        public ItemClickListener clickListener;

        public ResultViewHolder(View view, ItemClickListener clickListener) {
            super(view);
            // The constructor argument is not used; the field is set to null, so onClick's null
            // check never forwards a tap for these holders.
            this.clickListener = null;
            iconView = view.findViewById(R.id.ans_icon);
            questionText = view.findViewById(R.id.question_text);
            givenAnswerText = view.findViewById(R.id.given_ans_text);
            correctAnswerText = view.findViewById(R.id.correct_ans_text);
            yourAnswerContainer = view.findViewById(R.id.your_ans_container);
            // Here the whole row view is the click target rather than an inner container.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                clickListener.onItemClick(getAdapterPosition(), view);
            }
        }
    }

}
