/*
 * Binds the primary field cell layout, which is inflated straight into a required parent that then
 * serves as the binding root. bind finds two plain Views, border and rowColor, plus a TextView, in
 * that order. It throws a NullPointerException naming the first id it cannot find.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class LayoutPrimaryFieldCellBinding implements ViewBinding {
    /**
     * Holds the parent from inflate, or any view given to bind, so it is typed as a plain View.
     */
    private final View rootView;
    public final View border;
    public final View rowColor;
    public final TextView text;

    private LayoutPrimaryFieldCellBinding(View rootView, View border, View rowColor,
            TextView text) {
        this.rootView = rootView;
        this.border = border;
        this.rowColor = rowColor;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static LayoutPrimaryFieldCellBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // Attaches the cell's views to the parent, then binds against that parent instead of the
        // returned view.
        inflater.inflate(R.layout.layout_primary_field_cell, parent);
        return bind(parent);
    }

    public static LayoutPrimaryFieldCellBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.border;
            // border and rowColor are requested as plain View, so a view of any type with these
            // ids is accepted; only text must be a TextView.
            View border = ViewBindings.findChildViewById(rootView, id);
            if (border == null) {
                break missingId;
            }

            id = R.id.row_color;
            View rowColor = ViewBindings.findChildViewById(rootView, id);
            if (rowColor == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new LayoutPrimaryFieldCellBinding(rootView, border, rowColor, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
