/*
 * Shows a numbered list of strings in rows from item_favorite_recycler. Each row renders the text
 * from HTML and shows its one-based index in a tag on a randomly chosen circle. Each
 * FavoriteViewHolder forwards taps on both its row container and its btn_delete button to the same
 * clickListener, passing the adapter position and the tapped view. The listener must therefore
 * tell a row tap from a delete tap by the view it receives. A null list shows no rows.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemClickListener;

import autocad.tutorial.R;

import java.util.ArrayList;
import java.util.Random;

public class FavoriteAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<String> items;
    /**
     * Handed to each holder as it is created, so it must be assigned before the RecyclerView
     * builds its first rows.
     */
    public ItemClickListener clickListener;

    public FavoriteAdapter(Context context, Activity activity, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_favorite_recycler, viewGroup, false);
        return new FavoriteViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        FavoriteViewHolder viewHolder = (FavoriteViewHolder) holder;
        // items must not hold null, since toString() is called on each element before display.
        String text = items.get(position).toString();
        viewHolder.titleText.setText(Html.fromHtml(text));
        // String.valueOf is needed because setText(int) would look up a string resource; position
        // 2 therefore shows "3".
        viewHolder.tagText.setText(String.valueOf(position + 1));

        Random r = new Random();
        // A new 1..6 draw on every bind picks one of six circle drawables for the tag; for
        // example, 6 gives circle_deep_blue, so colors can change whenever a row is rebound.
        int color = r.nextInt(6) + 1;
        switch (color) {
            case 1:
                viewHolder.tagText.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_blue));
                break;
            case 2:
                viewHolder.tagText.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_red));
                break;
            case 3:
                viewHolder.tagText.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_orange));
                break;
            case 4:
                viewHolder.tagText.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_purple));
                break;
            case 5:
                viewHolder.tagText.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_green));
                break;
            case 6:
                viewHolder.tagText.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_deep_blue));
                break;
        }

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class FavoriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView tagText, titleText;
        public ImageButton deleteButton;
        public RelativeLayout container;
        public ItemClickListener clickListener;

        public FavoriteViewHolder(View view, ItemClickListener clickListener) {
            super(view);
            this.clickListener = clickListener;
            tagText = view.findViewById(R.id.item_tag);
            titleText = view.findViewById(R.id.item_title);
            deleteButton = view.findViewById(R.id.btn_delete);
            container = view.findViewById(R.id.lyt_container);
            container.setOnClickListener(this);
            // Both views share one handler, so a delete tap and a row tap differ only in the view
            // passed on; comparing its id with btn_delete separates them.
            deleteButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The adapter position is read at click time, so it matches the current list even if
            // rows moved since binding.
            if (clickListener != null) {
                clickListener.onItemClick(getAdapterPosition(), view);
            }
        }
    }

}
