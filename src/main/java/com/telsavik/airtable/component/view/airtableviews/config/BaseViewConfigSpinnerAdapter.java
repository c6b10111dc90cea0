/*
 * Serves as a base ArrayAdapter for the view-config spinners. Each row's label comes from the
 * subclass's getName, and the selection lives on the wrapped SpinnerWrapContent rather than in the
 * adapter. The constructor fills the items by calling the subclass's initData. getView and
 * getDropDownView inflate separate layouts and tell recycled rows apart by a string tag. While the
 * spinner measures itself, the closed row shows the selected item's label.
 */
package com.telsavik.airtable.component.view.airtableviews.config;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telsavik.airtable.R;
import com.telsavik.airtable.lib.SpinnerWrapContent;

public abstract class BaseViewConfigSpinnerAdapter<T> extends ArrayAdapter<T> {

    private static final String TAG_DROPDOWN = "DROPDOWN";
    private static final String TAG_NON_DROPDOWN = "NON_DROPDOWN";

    private final SpinnerWrapContent mSpinner;

    /**
     * initData runs from this constructor, before any subclass field initialisers or subclass
     * constructor body. Implementations must therefore add items without relying on subclass
     * fields.
     */
    public BaseViewConfigSpinnerAdapter(Context context, SpinnerWrapContent spinner) {
        super(context, R.layout.sort_spinner_item);
        mSpinner = spinner;
        initData();
    }

    protected void setSelectedIndex(int i) {
        mSpinner.setSelection(i);
    }

    protected int getSelectedIndex() {
        return mSpinner.getSelectedItemPosition();
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        // A recycled view may come from the closed-row layout. Its tag is checked, and the
        // dropdown layout is inflated again whenever the tag is not DROPDOWN.
        if (view == null || !view.getTag().toString().equals(TAG_DROPDOWN)) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sort_spinner_dropdown_item, parent, false);
            view.setTag(TAG_DROPDOWN);
        }

        TextView nameView = (TextView) view.findViewById(android.R.id.text1);
        nameView.setText(getName(position));

        return view;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Uses the same tag check as the dropdown, so a recycled dropdown row is never reused as
        // the closed row.
        if (view == null || !view.getTag().toString().equals(TAG_NON_DROPDOWN)) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sort_spinner_item, parent, false);
            view.setTag(TAG_NON_DROPDOWN);
        }

        TextView nameView = (TextView) view.findViewById(android.R.id.text1);
        // While the spinner measures itself, show the selected item so it sizes to the selection
        int posToSet = mSpinner.isInOnMeasure() ? mSpinner.getSelectedItemPosition() : position;
        nameView.setText(getName(posToSet));

        return view;
    }

    public abstract void initData();
    public abstract String getName(int position);
}
