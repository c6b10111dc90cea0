/*
 * Binds the grid column summary row layout, which is inflated straight into a required parent
 * rather than into its own root. inflate attaches the layout's views to the parent and then binds
 * against that parent, so getRoot() returns the caller's view. bind finds the header, the
 * histogram message and the summaryType spinner in that order. It throws a NullPointerException
 * naming the first missing id.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class LayoutGridColumnSummaryRowBinding implements ViewBinding {
    private final View rootView;
    public final TextView header;
    public final TextView histogramMessage;
    public final AppCompatSpinner summaryType;

    private LayoutGridColumnSummaryRowBinding(View rootView, TextView header,
            TextView histogramMessage, AppCompatSpinner summaryType) {
        this.rootView = rootView;
        this.header = header;
        this.histogramMessage = histogramMessage;
        this.summaryType = summaryType;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * A null parent is rejected up front because the views need somewhere to attach and the parent
     * becomes the binding root.
     */
    public static LayoutGridColumnSummaryRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The inflate result is ignored. The two-argument call attaches to the parent, and bind
        // then searches the parent for the new children.
        inflater.inflate(R.layout.layout_grid_column_summary_row, parent);
        return bind(parent);
    }

    public static LayoutGridColumnSummaryRowBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.histogram_message;
            TextView histogramMessage = ViewBindings.findChildViewById(rootView, id);
            if (histogramMessage == null) {
                break missingId;
            }

            id = R.id.summary_type;
            AppCompatSpinner summaryType = ViewBindings.findChildViewById(rootView, id);
            if (summaryType == null) {
                break missingId;
            }

            return new LayoutGridColumnSummaryRowBinding(rootView, header, histogramMessage,
                    summaryType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
