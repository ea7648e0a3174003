/*
 * Binds each title string to a padded TextView row and draws the row at selectedPosition in a
 * different colour from the rest. It passes a tapped row's position to the RecycleItemListener.
 * The owner keeps the selection by calling setSelectedPosition, which redraws every row.
 */
package com.kc.openset.news;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kc.openset.R;

import java.util.List;

/**
 * A list of titles; a tap reports the row's position, and the selected row is drawn in the
 * selected colour.
 */
@Keep
public class NewsTitleAdapter extends RecyclerView.Adapter<NewsTitleAdapter.TitleHolder> {
    private final Context context;
    private final List<String> titles;
    private final RecycleItemListener listener;
    /**
     * Starts at 0, so the first row is drawn selected until setSelectedPosition changes it. A
     * value of -1 matches no row.
     */
    private int selectedPosition;

    public NewsTitleAdapter(Context context, List<String> titles, RecycleItemListener listener) {
        this.context = context;
        this.titles = titles;
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // Turns 12dp into pixels and truncates the result: density 2.625 gives 31.5, which is kept
        // as 31.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return new TitleHolder(textView);
    }

    @Override
    public void onBindViewHolder(final TitleHolder holder, int position) {
        holder.title.setText(titles.get(position));
        holder.title.setTextColor(ContextCompat.getColor(context, position == selectedPosition
                ? R.color.oset_title_selected : R.color.oset_title_normal));
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time rather than keeping the one from binding, because
                // that one can go stale after the list changes.
                listener.onItemClick(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        final TextView title;

        TitleHolder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}
