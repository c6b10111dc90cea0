package com.telsavik.airtable.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telsavik.airtable.R;
import com.telsavik.airtable.lib.SpinnerWrapContent;
import com.telsavik.airtable.model.AirtableView;
import com.telsavik.airtable.model.Column;
import com.telsavik.airtable.usersession.MobileSessionManager;

import java.util.Set;

/**
 * Column picker for a sort rule; columns already sorted on or with a formula in error are
 * disabled.
 */
public class SortColumnSpinnerAdapter extends AbstractSortConfigAdapter<Column> {

    private Set<String> mAlreadyUsedColumnIds;

    public SortColumnSpinnerAdapter(Context context, SpinnerWrapContent spinner, Set<String> alreadyUsedColumnIds) {
        super(context, spinner);
        // Assigned after super() has already run initData; isEnabled tolerates null, but
        // setSelectedColumnId does not.
        mAlreadyUsedColumnIds = alreadyUsedColumnIds;
    }

    /**
     * This method works by iterating over the dataset of columns and if any ids matches
     * the specified columnId, the index of the column in the dataset is used to set the
     * selected index of the spinner. If the columnId doesn't exist in the list, then we iterate
     * through the dataset to find the first column that isn't already sorted on. This method
     * must be called after the dataset is initialized. In addition, if all columns are
     * already sorted by this shouldn't really happen but if it does, then just select
     * index 0 and move on.
     *
     * @param columnId
     */
    public void setSelectedColumnId(String columnId) {
        // First pass: an exact id match wins, even if that column is already used by the rule
        // being edited.
        for (int index = 0; index < getCount(); index++) { // O(n)
            if (TextUtils.equals(getItem(index).id, columnId)) {
                setSelectedIndex(index);
                return;
            }
        }

        // Second pass: the first column not yet sorted on.
        for (int index = 0; index < getCount(); index++) { // O(n)
            if( !mAlreadyUsedColumnIds.contains(getItem(index).id)){
                setSelectedIndex(index);
                return;
            }
        }

        // if you sort on every column
        // and then try to add another sort
        // you'll hit this
        setSelectedIndex(0);
    }

    @Override
    public void initData() {
        AirtableView activeView = MobileSessionManager.getInstance().getActiveView();
        addAll(MobileSessionManager.getInstance().getActiveTable().getColumnOrder(activeView));
    }

    @Override
    public String getName(int position) {
        return getItem(position).name;
    }

    @Override
    public View getDropDownView( final int position, View convertView, ViewGroup parent) {
        TextView dropDownView = (TextView) super.getDropDownView(position, convertView, parent);

        if (isEnabled(position)) {
            dropDownView.setTextColor(ContextCompat.getColor(dropDownView.getContext(), R.color.black));
        } else {
            dropDownView.setTextColor(ContextCompat.getColor(dropDownView.getContext(), R.color.view_sort_config_column_picker_dropdown_disabled_item));
        }

        return dropDownView;
    }

    @Override
    public boolean isEnabled( final int position) {

        // The selected index is always enabled
        if (getSelectedIndex() == position) {
            return true;
        }

        Column column = getItem(position);

        // The column at index can't be something already used.
        if (mAlreadyUsedColumnIds != null && mAlreadyUsedColumnIds.contains(column.id)) {
            return false;
        }

        // Can't enable invalid formulaic columns
        if (column.isFormulaicColumnInError()) {
            return false;
        }

        return true;
    }

}
