/*
 * Binds the application icon layout: a ConstraintLayout root holding an image view and a text
 * view. Inflation creates the views detached and attaches them to the parent only on request, then
 * bind looks up the image first and the text second. If either is missing, bind throws a
 * NullPointerException carrying the resource name of the first id it failed to find.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class LayoutApplicationIconBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView iconText;

    private LayoutApplicationIconBinding(ConstraintLayout rootView, AppCompatImageView iconImage,
            AppCompatTextView iconText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.iconText = iconText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience overload with no parent, so the root gets no parent-derived layout params and
     * stays unattached.
     */
    public static LayoutApplicationIconBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutApplicationIconBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_application_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutApplicationIconBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.icon_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.icon_text;
            AppCompatTextView iconText = ViewBindings.findChildViewById(rootView, id);
            if (iconText == null) {
                break missingId;
            }

            // Both children were found. The root is cast to ConstraintLayout, which throws
            // ClassCastException for a root of any other type.
            return new LayoutApplicationIconBinding((ConstraintLayout) rootView, iconImage, iconText);
        }
        // id still holds the lookup that failed, for example R.id.icon_text when only the image
        // exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
