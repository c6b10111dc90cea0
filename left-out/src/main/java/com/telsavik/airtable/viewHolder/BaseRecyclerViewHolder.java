package com.telsavik.airtable.viewHolder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavik.airtable.model.ui.ViewType;

/**
 * A base class for each type of view holder used in the RecyclerView.
 * Each view holder specifies which type of item (ViewType) it views.
 */
public abstract class BaseRecyclerViewHolder<T extends ViewType> extends RecyclerView.ViewHolder {
    /**
     * Taken from the item view at construction so subclasses can start activities and read
     * resources.
     */
    protected Context context;

    BaseRecyclerViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    /**
     * Binds the view holder with the data it views
     * @param obj Data to bind to the viewholder
     */
    public abstract void bindData(T obj);
}
