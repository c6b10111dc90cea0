/*
 * Offers two sort-order items: ascending (true, index 0) and descending (false, index 1), each
 * shown with a localized label. It can also select the item that matches a given boolean.
 */
package com.telsavik.airtable.component.view.airtableviews.config;

import android.content.Context;

import com.telsavik.airtable.R;
import com.telsavik.airtable.lib.SpinnerWrapContent;

public class ViewConfigOrderSpinnerAdapter
        extends BaseViewConfigSpinnerAdapter<Boolean> {

    public ViewConfigOrderSpinnerAdapter(Context context, SpinnerWrapContent spinner) {
        super(context, spinner);
    }

    public void setSelectedAscendingOption(boolean isAscending) {
        // Scans the items for the matching Boolean; for example, false selects index 1. If no item
        // matches, index 0 (ascending) is selected.
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i) == isAscending) {
                setSelectedIndex(i);
                return;
            }
        }
        setSelectedIndex(0);
    }

    @Override
    public void initData() {
        add(true);
        add(false);
    }

    @Override
    public String getName(int i) {
        boolean isAscending = getItem(i);
        if (isAscending)
            return getContext().getString(R.string.ascending);
        return getContext().getString(R.string.descending);
    }
}
