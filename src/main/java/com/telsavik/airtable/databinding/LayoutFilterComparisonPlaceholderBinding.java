/*
 * Binds the filter comparison placeholder layout, whose root is its only view: a single TextView.
 * bind performs no id lookups and exposes that one TextView both as the root and as
 * placeholderText.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telsavik.airtable.R;

public final class LayoutFilterComparisonPlaceholderBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView placeholderText;

    private LayoutFilterComparisonPlaceholderBinding(TextView rootView, TextView placeholderText) {
        this.rootView = rootView;
        this.placeholderText = placeholderText;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static LayoutFilterComparisonPlaceholderBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutFilterComparisonPlaceholderBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_filter_comparison_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutFilterComparisonPlaceholderBinding bind(View rootView) {
        // Without this check, a null root would pass the cast and produce a binding whose two
        // fields are both null, since no lookup dereferences rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails here with ClassCastException.
        TextView textView = (TextView) rootView;

        return new LayoutFilterComparisonPlaceholderBinding(textView, textView);
    }
}
