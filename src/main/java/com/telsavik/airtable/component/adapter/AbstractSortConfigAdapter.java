/*
 * ArrayAdapter base for sort configuration spinners that reads and writes the selection through a
 * SpinnerWrapContent. Subclasses supply the items in initData and each item's label in getName.
 * The constructor calls initData, so a subclass's initData runs before that subclass's own
 * constructor body and field assignments. Closed rows and dropdown rows use separate layouts, told
 * apart by a string tag on each view.
 */
package com.telsavik.airtable.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telsavik.airtable.R;
import com.telsavik.airtable.lib.SpinnerWrapContent;

public abstract class AbstractSortConfigAdapter<T> extends ArrayAdapter<T> {
    private SpinnerWrapContent mSpinner;
    private static final String TAG_DROPDOWN = "DROPDOWN";
    private static final String TAG_NON_DROPDOWN = "NON_DROPDOWN";

    public AbstractSortConfigAdapter(Context context, SpinnerWrapContent spinner) {
        super(context, R.layout.sort_spinner_item);
        mSpinner = spinner;
        initData();
    }

    protected void setSelectedIndex(int position) {
        mSpinner.setSelection(position);
    }

    protected int getSelectedIndex() {
        return mSpinner.getSelectedItemPosition();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // view not present
        if (convertView == null || !convertView.getTag().toString().equals(TAG_DROPDOWN)) {
            LayoutInflater flatter = LayoutInflater.from(parent.getContext());
            convertView = flatter.inflate(R.layout.sort_spinner_dropdown_item, parent, false);
            convertView.setTag(TAG_DROPDOWN);
        }


        TextView tv = convertView.findViewById(android.R.id.text1);
        tv.setText(getName(position));
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // view not present
        if (convertView == null || !convertView.getTag().toString().equals(TAG_NON_DROPDOWN)) {
            LayoutInflater flatter = LayoutInflater.from(parent.getContext());
            convertView = flatter.inflate(R.layout.sort_spinner_item, parent, false);
            convertView.setTag(TAG_NON_DROPDOWN);
        }

        TextView tv = convertView.findViewById(android.R.id.text1);
        // While mSpinner reports isInOnMeasure, the closed view shows the selected item's name
        // whatever position is asked for; at other times it shows the item at position.
        tv.setText(getName(mSpinner.isInOnMeasure() ? mSpinner.getSelectedItemPosition() : position));
        return convertView;
    }

    public abstract void initData();
    public abstract String getName(final int position);
}
