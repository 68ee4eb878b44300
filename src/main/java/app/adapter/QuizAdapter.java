/*
 * Shows quiz answer choices in rows from item_quiz. Each row pairs a text with a drawable looked
 * up by name at the same index and set as the text's background. QuizViewHolder forwards taps on
 * card_view to clickListener with the row position. The row count follows texts, so imageNames
 * must be at least as long; a null texts list shows no rows.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemClickListener;

import autocad.tutorial.R;

import java.util.ArrayList;

public class QuizAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public ArrayList<String> texts;
    public ArrayList<String> imageNames;
    /**
     * Read only when holders are created, so set it before the list first lays out its rows.
     */
    public ItemClickListener clickListener;

    /**
     * The drawable lookups go through activity, so it must be non-null; the context argument is
     * not kept.
     */
    public QuizAdapter(Context context, Activity activity, ArrayList<String> texts, ArrayList<String> imgNames) {
        this.activity = activity;
        this.texts = texts;
        this.imageNames = imgNames;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_quiz, viewGroup, false);
        return new QuizViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        QuizViewHolder viewHolder = (QuizViewHolder) holder;
        String text = texts.get(position);
        String imgName = imageNames.get(position);
        // The answer text is parsed as HTML, so markup in it is rendered rather than shown as
        // tags.
        viewHolder.answerText.setText(Html.fromHtml(text));
        // getIdentifier returns 0 when no drawable has that name, and setBackgroundResource(0)
        // then clears the background instead of failing.
        int imgResource = activity.getResources().getIdentifier(imgName, "drawable", activity.getPackageName());
        viewHolder.answerText.setBackgroundResource(imgResource);
    }

    @Override
    public int getItemCount() {
        return (texts != null) ? texts.size() : 0;
    }

    public static class QuizViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView answerText;
        public RelativeLayout cardView;
        public ItemClickListener clickListener;

        public QuizViewHolder(View view, ItemClickListener clickListener) {
            super(view);
            this.clickListener = clickListener;
            answerText = view.findViewById(R.id.answer_text);
            cardView = view.findViewById(R.id.card_view);
            cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                clickListener.onItemClick(getAdapterPosition(), view);
            }
        }
    }

}
