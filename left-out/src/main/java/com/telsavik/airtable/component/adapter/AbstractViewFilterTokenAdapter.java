/*
 * Base for RecyclerView adapters that keep the ViewFilterTokenFragment they were built with, so
 * subclass row clicks can store a choice on it and call next to advance it.
 */
package com.telsavik.airtable.component.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavik.airtable.component.fragment.ViewFilterTokenFragment;

public abstract class AbstractViewFilterTokenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected ViewFilterTokenFragment mFragment;

    public AbstractViewFilterTokenAdapter(ViewFilterTokenFragment fragment) {
        mFragment = fragment;
    }

    /**
     * Tells the fragment to move on to its next step.
     */
    protected void next() {
        mFragment.next();
    }

}
