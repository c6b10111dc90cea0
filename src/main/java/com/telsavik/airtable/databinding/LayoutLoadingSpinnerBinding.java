/*
 * Binds the loading spinner layout: a FrameLayout root containing an ImageView. The layout is
 * inflated detached and attached only on request, and bind needs only one child lookup. The root
 * is also exposed as loadingSpinnerLayout, so that field and getRoot() return the same
 * FrameLayout.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class LayoutLoadingSpinnerBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView loadingSpinner;
    /**
     * Not looked up by id; bind fills it with the root itself.
     */
    public final FrameLayout loadingSpinnerLayout;

    private LayoutLoadingSpinnerBinding(FrameLayout rootView, ImageView loadingSpinner,
            FrameLayout loadingSpinnerLayout) {
        this.rootView = rootView;
        this.loadingSpinner = loadingSpinner;
        this.loadingSpinnerLayout = loadingSpinnerLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static LayoutLoadingSpinnerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutLoadingSpinnerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_loading_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutLoadingSpinnerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.loading_spinner;
            ImageView loadingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (loadingSpinner == null) {
                break missingId;
            }

            // The root is passed twice, once as the binding root and once as loadingSpinnerLayout.
            // A root that is not a FrameLayout throws ClassCastException at the first cast.
            return new LayoutLoadingSpinnerBinding((FrameLayout) rootView, loadingSpinner, (FrameLayout) rootView);
        }
        // Reached only when the ImageView is missing, and reports R.id.loading_spinner by its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
