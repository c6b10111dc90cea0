/*
 * Binds the grid table layout, made of a GridTableHeaderRow, a GridTableBody and a TextView, all
 * inflated directly into a caller-supplied parent. inflate attaches them to that parent and binds
 * against it, so the parent is the binding root. bind looks up the body, then the header row, then
 * the text view, and builds the binding only when all three are present. A missing view raises a
 * NullPointerException naming its resource id.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.airtableviews.grid.GridTableBody;
import com.telsavik.airtable.component.view.airtableviews.grid.row.GridTableHeaderRow;

public final class LayoutGridTableBinding implements ViewBinding {
    /**
     * Typed as a plain View because on the inflate path it is the caller's parent rather than a
     * view defined by this layout.
     */
    private final View rootView;
    public final GridTableBody gridTableBody;
    public final GridTableHeaderRow gridTableHeaderRow;
    public final TextView noVisibleRecordsMessage;

    private LayoutGridTableBinding(View rootView, GridTableBody gridTableBody,
            GridTableHeaderRow gridTableHeaderRow, TextView noVisibleRecordsMessage) {
        this.rootView = rootView;
        this.gridTableBody = gridTableBody;
        this.gridTableHeaderRow = gridTableHeaderRow;
        this.noVisibleRecordsMessage = noVisibleRecordsMessage;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Requires a non-null parent; the views are attached to it with the two-argument inflate, and
     * it is then passed to bind.
     */
    public static LayoutGridTableBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(R.layout.layout_grid_table, parent);
        return bind(parent);
    }

    public static LayoutGridTableBinding bind(View rootView) {
        int id;
        missingId: {
            // The body is looked up before the header row, so if both are missing, the body's id
            // is the one reported.
            id = R.id.grid_table_body;
            GridTableBody gridTableBody = ViewBindings.findChildViewById(rootView, id);
            if (gridTableBody == null) {
                break missingId;
            }

            id = R.id.grid_table_header_row;
            GridTableHeaderRow gridTableHeaderRow = ViewBindings.findChildViewById(rootView, id);
            if (gridTableHeaderRow == null) {
                break missingId;
            }

            id = R.id.no_visible_records_message;
            TextView noVisibleRecordsMessage = ViewBindings.findChildViewById(rootView, id);
            if (noVisibleRecordsMessage == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed, so no public field is null.
            return new LayoutGridTableBinding(rootView, gridTableBody, gridTableHeaderRow,
                    noVisibleRecordsMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
