package com.telsavik.airtable.component.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavik.airtable.R;
import com.telsavik.airtable.lib.SpinnerWrapContent;

/**
 * Spinner adapter that uses boolean values to show any options
 * associated with those booleans
 */
public class SortOrderSpinnerAdapter extends AbstractSortConfigAdapter<Boolean> {

	/**
	 * Constructor
	 * @param context an Android context
	 * @param wrapContent the wrap content setting passed on to the base adapter
	 */
	public SortOrderSpinnerAdapter(@NonNull Context context, @NonNull SpinnerWrapContent wrapContent) {
		super(context, wrapContent);
	}

	/**
	 * Sets the selected position based on a boolean
	 * @param isAscending if true, sets to "ascending" position, otherwise to "descending" position
	 */
	public void setSelectedAscendingOption(boolean isAscending) {
		// Matches by value, so the first entry equal to isAscending wins; initData adds true
		// before false, putting ascending at 0 and descending at 1.
		for (int i = 0; i < getCount(); i++) {
			if (getItem(i) == isAscending) {
				setSelectedIndex(i);
				return;
			}
		}

		// Reached only if no entry matched, such as before initData has filled the list; the first
		// position is used then.
		setSelectedIndex(0);
	}

	@Override
	public void initData() {
		add(true);
		add(false);
	}

	@Override
	public String getName(int position) {
		// The item is unboxed here, so the entry at this position must not be null.
		return getItem(position) ? getContext().getString(R.string.ascending) : getContext().getString(R.string.descending);
	}
}
