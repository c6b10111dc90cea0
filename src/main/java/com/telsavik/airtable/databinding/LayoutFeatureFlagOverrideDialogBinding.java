/*
 * Binds the feature flag override dialog layout: a LinearLayout root holding a ToggleButton and a
 * Spinner. The view is created without attaching, added to the parent on request, and handed to
 * bind. bind finds the toggle and then the spinner by id, and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ToggleButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class LayoutFeatureFlagOverrideDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ToggleButton featureFlagOverride;
    public final Spinner featureFlagSelection;

    private LayoutFeatureFlagOverrideDialogBinding(LinearLayout rootView,
            ToggleButton featureFlagOverride, Spinner featureFlagSelection) {
        this.rootView = rootView;
        this.featureFlagOverride = featureFlagOverride;
        this.featureFlagSelection = featureFlagSelection;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent with attachToParent false, so the inflated root has no parent layout
     * params and is returned unattached.
     */
    public static LayoutFeatureFlagOverrideDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutFeatureFlagOverrideDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_feature_flag_override_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutFeatureFlagOverrideDialogBinding bind(View rootView) {
        int id;
        // The lookup order is toggle, then spinner. If both are missing, only
        // feature_flag_override is reported, because the first null breaks out with id still set
        // to it.
        missingId: {
            id = R.id.feature_flag_override;
            ToggleButton featureFlagOverride = ViewBindings.findChildViewById(rootView, id);
            if (featureFlagOverride == null) {
                break missingId;
            }

            id = R.id.feature_flag_selection;
            Spinner featureFlagSelection = ViewBindings.findChildViewById(rootView, id);
            if (featureFlagSelection == null) {
                break missingId;
            }

            // Both children were found. The root cast requires a LinearLayout and throws
            // ClassCastException otherwise.
            return new LayoutFeatureFlagOverrideDialogBinding((LinearLayout) rootView, featureFlagOverride,
                    featureFlagSelection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
