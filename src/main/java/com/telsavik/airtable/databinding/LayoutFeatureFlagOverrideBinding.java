/*
 * Binds one feature flag override row: a LinearLayout root containing a name TextView, the
 * featureFlagOverride ToggleButton and the removeOverride ImageButton. inflate creates the row
 * detached, optionally adds it to the parent, then calls bind. bind finds the three children in
 * that order and builds the binding only when all of them exist. Otherwise it throws a
 * NullPointerException with the resource name of the first missing id.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class LayoutFeatureFlagOverrideBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView featureFlagName;
    public final ToggleButton featureFlagOverride;
    public final ImageButton removeOverride;

    private LayoutFeatureFlagOverrideBinding(LinearLayout rootView, TextView featureFlagName,
            ToggleButton featureFlagOverride, ImageButton removeOverride) {
        this.rootView = rootView;
        this.featureFlagName = featureFlagName;
        this.featureFlagOverride = featureFlagOverride;
        this.removeOverride = removeOverride;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutFeatureFlagOverrideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutFeatureFlagOverrideBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach set to false gives the root the parent's layout
        // params. The row is added only when attachToParent is true, which then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_feature_flag_override, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutFeatureFlagOverrideBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out with id still set to the id being searched. For example, a
        // row missing remove_override reports that name after the first two lookups succeed.
        missingId: {
            id = R.id.feature_flag_name;
            TextView featureFlagName = ViewBindings.findChildViewById(rootView, id);
            if (featureFlagName == null) {
                break missingId;
            }

            id = R.id.feature_flag_override;
            ToggleButton featureFlagOverride = ViewBindings.findChildViewById(rootView, id);
            if (featureFlagOverride == null) {
                break missingId;
            }

            id = R.id.remove_override;
            ImageButton removeOverride = ViewBindings.findChildViewById(rootView, id);
            if (removeOverride == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a root of any other type throws ClassCastException.
            return new LayoutFeatureFlagOverrideBinding((LinearLayout) rootView, featureFlagName,
                    featureFlagOverride, removeOverride);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
