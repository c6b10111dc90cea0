/*
 * Shows a non-scrolling single-choice list for picking the table a foreign key column links to,
 * with an extra row for creating a new table. The view fills its adapter with the application's
 * visible table ids in order and appends an empty string as the create-new row. It then sizes
 * itself to the exact height of all rows. The inner adapter owns the selected index and the
 * pending new table name: tapping a table row selects it, and tapping the create row opens a
 * dialog to enter the name. Callers read back the selected id, where an empty string means
 * create-new, and the entered name.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.ContextExtKt;
import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.common.ui.utils.DipUtils;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.Table;

import java.util.ArrayList;
import java.util.List;

public class ForeignKeyTablePickerListView extends ListView {

    /**
     * Table ids in display order, without the trailing create-new entry; setSelection(String) uses
     * it to map an id back to its row index.
     */
    private final List<String> mTableIds;
    private final ForeignKeyTablePickerListAdapter mAdapter;

    private final int mItemHeightPx;
    private final int mDividerHeightPx;

    public ForeignKeyTablePickerListView(Context context, String applicationId, String newTableName) {
        super(context);

        mItemHeightPx = context.getResources().getDimensionPixelSize(R.dimen.foreign_key_table_picker_list_view_item_height);
        mDividerHeightPx = context.getResources().getDimensionPixelSize(R.dimen.foreign_key_table_picker_list_view_item_margin);
        setDividerHeight(mDividerHeightPx);

        mAdapter = new ForeignKeyTablePickerListAdapter(context, applicationId, newTableName);
        setAdapter(mAdapter);

        // get ordered list of table ids
        Application application = AirtableApp.Companion.getInstance().getComponent().applicationRepository().getApplication(applicationId);
        if (application != null) {
            mTableIds = application.visibleTableOrder;
        } else {
            // If no application is found, the list holds only the create-new row.
            mTableIds = new ArrayList<>();
        }
        mAdapter.addAll(mTableIds);
        mAdapter.add(""); // this is the "+ Create a new table" entry

        // this list view will never scroll
        int heightPx = (mItemHeightPx * mAdapter.getCount()) + ((mAdapter.getCount() - 1) * mDividerHeightPx);
        // The height is the row count times the item height plus one divider between each pair of
        // rows. For example, 3 tables plus the create row give 4 rows, so the height is 4 item
        // heights plus 3 dividers. The count is always at least 1 because of the create row.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightPx));
    }

    public String getSelection() {
        return mAdapter.getSelection();
    }

    public String getNewTableName() {
        return mAdapter.getNewTableName();
    }

    public void setNewTableName(String name) {
        mAdapter.setNewTableName(name);
    }

    public void setSelection(String tableId) {
        // An unknown id makes indexOf return -1, and Math.max turns that into row 0; when there
        // are no tables, row 0 is the create-new row.
        int index = mTableIds.indexOf(tableId);
        mAdapter.setSelection(Math.max(index, 0));
    }

    @Override
    public void setSelection(int index) {
        mAdapter.setSelection(index);
    }

    @Override
    public int getCount() {
        return mAdapter.getCount();
    }

    /**
     * Adapter over the table ids plus a trailing empty id; it draws its own check mark from
     * mSelectedIndex instead of using the ListView choice state.
     */
    private static class ForeignKeyTablePickerListAdapter extends ArrayAdapter<String> {
        private final String mApplicationId;
        private final String mCreateNewTableMessage;
        private final TableRepository tableRepository;

        private String mNewTableName;
        /**
         * Index of the one selected row; it starts at 0.
         */
        private int mSelectedIndex;

        public ForeignKeyTablePickerListAdapter(Context context, String applicationId, String newTableName) {
            super(context, android.R.layout.simple_list_item_single_choice);
            tableRepository = ContextExtKt.getAppEntryPoint(context).tableRepository();

            mCreateNewTableMessage = context.getResources().getString(R.string.column_config_foreign_key_table_picker_create_new);

            mNewTableName = newTableName;
            mSelectedIndex = 0;
            mApplicationId = applicationId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every branch below resets visibility, text and the click
            // listener to keep a reused view from showing the previous row's state.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.foreign_key_table_picker_list_view_item, parent, false);
            }

            TextView labelTextView = (TextView) convertView.findViewById(R.id.label_text_view);
            ImageView checkImageView = (ImageView) convertView.findViewById(R.id.check_image_view);
            TextView newTableNameTextView = (TextView) convertView.findViewById(R.id.new_table_name_text_view);

            // set the label
            labelTextView.setText(getDisplayName(position));

            // show the "check" if it is the selected item
            if (position == mSelectedIndex) {
                // The name field is made visible on any selected row, but table rows get null
                // text, so a name shows only when the create row is selected.
                checkImageView.setVisibility(View.VISIBLE);
                newTableNameTextView.setVisibility(View.VISIBLE);
            } else {
                checkImageView.setVisibility(View.GONE);
                newTableNameTextView.setVisibility(View.GONE);
            }

            final Context context = convertView.getContext();
            // Only the last position counts as the create entry.
            if (isAddNewTableItem(position)) {
                newTableNameTextView.setText(mNewTableName);
                convertView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditText input = new EditText(context);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                        lp.leftMargin = lp.rightMargin = (int) DipUtils.dipsToPixels(context, 12);
                        input.setLayoutParams(lp);

                        // Cancel closes the dialog and leaves the name and the selection
                        // unchanged.
                        new AlertDialog.Builder(context)
                                .setIcon(R.drawable.ic_warning)
                                .setMessage(context.getResources().getString(R.string.column_config_foreign_key_table_enter_new_table_name))
                                .setView(input)
                                .setPositiveButton(R.string.dialog_done, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Done stores the typed text even if it is empty, selects
                                        // the create row, and redraws the list.
                                        mNewTableName = input.getText().toString();
                                        setNewTableName(mNewTableName);
                                        mSelectedIndex = position;
                                        notifyDataSetChanged();
                                    }
                                })
                                .setNegativeButton(R.string.dialog_cancel, null).show();
                    }
                });
            } else {
                newTableNameTextView.setText(null);
                convertView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking a table keeps mNewTableName, so the name shows again if the
                        // create row is chosen later.
                        mSelectedIndex = position;
                        notifyDataSetChanged();
                    }
                });
            }

            return convertView;
        }

        public String getNewTableName() {
            return mNewTableName;
        }

        public void setSelection(int selectedIndex) {
            mSelectedIndex = selectedIndex;
            notifyDataSetChanged();
        }

        public String getSelection() {
            // Returns the table id of the selected row, or an empty string when the create-new row
            // is selected.
            return getItem(mSelectedIndex);
        }

        private boolean isAddNewTableItem(int position) {
            return (position == getCount() - 1);
        }

        private String getDisplayName(int position) {
            String id = getItem(position);
            // An empty id marks the create-new row, which is labelled with the localized message.
            if (TextUtils.isEmpty(id)) {
                return mCreateNewTableMessage;
            }

            Table table = tableRepository.getTable(mApplicationId, id);
            // A table missing from the repository is shown with an empty label.
            return table != null ? table.name : "";
        }

        private void setNewTableName(String name) {
            mNewTableName = name;
            // Redraws the list so the selected create row shows the new name.
            notifyDataSetChanged();
        }
    }
}
