/*
 * Lists plain strings in rows from item_details_recycler. Each row shows the string as HTML beside
 * a tag with its one-based number on a randomly colored circle. DetailsViewHolder keeps the
 * clickListener handed over at creation and forwards taps on lyt_container with the adapter
 * position. A null list shows nothing.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemClickListener;

import autocad.tutorial.R;

import java.util.ArrayList;
import java.util.Random;

public class DetailsAdapter  extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<String> items;
    /**
     * Captured by each holder in onCreateViewHolder, so it must be set before the first rows are
     * created to have any effect on them.
     */
    public ItemClickListener clickListener;

    public DetailsAdapter(Context context, Activity activity, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_details_recycler, viewGroup, false);
        return new DetailsViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        DetailsViewHolder viewHolder = (DetailsViewHolder) holder;
        // toString() on a String returns the same text, but a null element in the list would throw
        // here.
        String text = items.get(position).toString();
        viewHolder.titleText.setText(Html.fromHtml(text));
        // String.valueOf turns the number into text, because setText with a bare int would be read
        // as a string resource id. Numbering starts at 1: position 0 shows "1" and position 4
        // shows "5".
        viewHolder.tagText.setText(String.valueOf(position + 1));

        // The circle behind the number comes from a 1..6 draw made anew on every bind; for
        // example, 2 gives circle_red. The same item can therefore show a different color after
        // rebinding.
        Random r = new Random();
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

    public static class DetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView tagText, titleText;
        public RelativeLayout container;
        public ItemClickListener clickListener;

        public DetailsViewHolder(View view, ItemClickListener clickListener) {
            super(view);
            this.clickListener = clickListener;
            tagText = view.findViewById(R.id.item_tag);
            titleText = view.findViewById(R.id.item_title);
            container = view.findViewById(R.id.lyt_container);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set the tap is ignored; otherwise the listener gets the position at
            // click time and the container view.
            if (clickListener != null) {
                clickListener.onItemClick(getAdapterPosition(), view);
            }
        }
    }

}
