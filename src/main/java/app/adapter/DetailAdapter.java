/*
 * Shows a list of ContentItem entries, one row each from item_item_recycler. Each row renders the
 * item's text from HTML and gives the row's img_doc image one of six circle backgrounds chosen at
 * random. Each ItemViewHolder captures the adapter's clickListener when it is created and reports
 * taps on its lyt_container to it with the current adapter position. A null items list counts as
 * zero rows.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemClickListener;
import app.model.section.ContentItem;

import autocad.tutorial.R;

import java.util.ArrayList;
import java.util.Random;

public class DetailAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<ContentItem> items;
    /**
     * Passed into each holder only at creation, so assign it before rows are created; changing it
     * later does not reach holders that already exist.
     */
    public ItemClickListener clickListener;

    /**
     * Only context and items are kept; the list is held by reference, so the caller's later edits
     * show after a notify call.
     */
    public DetailAdapter(Context context, Activity activity, ArrayList<ContentItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_item_recycler, viewGroup, false);
        return new ItemViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // position is always below getItemCount(), so it indexes items safely while the list is
        // not changed between notify calls.
        ContentItem item = items.get(position);
        viewHolder.titleText.setText(Html.fromHtml(item.text));

        // nextInt(6) returns 0..5 and the +1 shifts that to 1..6, so each value maps to one case;
        // for example, 5 gives circle_green. Only the image background changes, and it is redrawn
        // on every bind, so colors are not stable per item.
        Random r = new Random();
        int color = r.nextInt(6) + 1;
        switch (color) {
            case 1:
                viewHolder.imageView.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_blue));
                break;
            case 2:
                viewHolder.imageView.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_red));
                break;
            case 3:
                viewHolder.imageView.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_orange));
                break;
            case 4:
                viewHolder.imageView.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_purple));
                break;
            case 5:
                viewHolder.imageView.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_green));
                break;
            case 6:
                viewHolder.imageView.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_deep_blue));
                break;
        }

    }

    @Override
    public int getItemCount() {
        return (items != null) ? items.size() : 0;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleText;
        public ImageView imageView;
        public RelativeLayout container;
        public ItemClickListener clickListener;

        public ItemViewHolder(View view, ItemClickListener clickListener) {
            super(view);
            this.clickListener = clickListener;
            imageView = view.findViewById(R.id.img_doc);
            titleText = view.findViewById(R.id.title_text);
            container = view.findViewById(R.id.lyt_container);
            // The holder itself handles the click, so the listener receives the container view and
            // the position read at tap time.
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                clickListener.onItemClick(getAdapterPosition(), view);
            }
        }
    }

}
