/*
 * Binds a list of ContentSection entries to rows inflated from item_home_recycler. Each row shows
 * the section's title parsed as HTML on a container that gets one of six rectangle backgrounds at
 * random. Each HomeViewHolder is handed the clickListener field's value at the moment it is
 * created, and forwards taps on its container to that listener with the row's adapter position. A
 * null items list yields an empty list.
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
import app.model.section.ContentSection;

import autocad.tutorial.R;

import java.util.ArrayList;
import java.util.Random;

public class ContentAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<ContentSection> items;
    /**
     * Read only when a holder is created, so it must be assigned before the RecyclerView first
     * creates rows; holders built earlier keep the value they were given, including null.
     */
    public ItemClickListener clickListener;

    /**
     * The activity argument is not stored. The items list is kept by reference, so later changes
     * to it appear only after the adapter is notified.
     */
    public ContentAdapter(Context context, Activity activity, ArrayList<ContentSection> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_recycler, viewGroup, false);
        return new HomeViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeViewHolder viewHolder = (HomeViewHolder) holder;
        // position comes from RecyclerView and stays below getItemCount(), so it is a valid index
        // into items.
        ContentSection section = items.get(position);

        viewHolder.titleText.setText(Html.fromHtml(section.title));

        // A fresh Random on each bind draws 1..6 (nextInt(6) gives 0..5, plus one), so every draw
        // hits a case; for example, a draw of 3 picks rectangle_orange. Because the draw repeats
        // on every bind, a row rebound after scrolling can change color.
        Random rnd = new Random();
        int color = rnd.nextInt(6) + 1;
        switch (color) {
            case 1:
                viewHolder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.rectangle_blue));
                break;
            case 2:
                viewHolder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.rectangle_red));
                break;
            case 3:
                viewHolder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.rectangle_orange));
                break;
            case 4:
                viewHolder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.rectangle_purple));
                break;
            case 5:
                viewHolder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.rectangle_green));
                break;
            case 6:
                viewHolder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.rectangle_deep_blue));
                break;
        }

    }

    @Override
    public int getItemCount() {
        return (items != null) ? items.size() : 0;
    }

    public static class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleText;
        public RelativeLayout container;
        public ItemClickListener clickListener;

        public HomeViewHolder(View view, ItemClickListener clickListener) {
            super(view);
            this.clickListener = clickListener;
            container = view.findViewById(R.id.lyt_container);
            titleText = view.findViewById(R.id.title_text);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are dropped when no listener was given. Otherwise the position is read at click
            // time, so it reflects inserts or removals made since the row was bound.
            if (clickListener != null) {
                clickListener.onItemClick(getAdapterPosition(), view);
            }
        }
    }

}
