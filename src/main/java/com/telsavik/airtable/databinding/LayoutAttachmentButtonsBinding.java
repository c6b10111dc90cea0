/*
 * Binds the attachment buttons layout, a LinearLayout whose camera and photos IconButtons are
 * looked up by id. The root also serves as the actionButtons container, so the binding stores one
 * LinearLayout under two names. The layout is inflated detached and attached to the parent only on
 * request. A missing button ends bind with a NullPointerException naming its resource id.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.common.IconButton;

public final class LayoutAttachmentButtonsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout actionButtons;
    public final IconButton cameraButton;
    public final IconButton photosButton;

    private LayoutAttachmentButtonsBinding(LinearLayout rootView, LinearLayout actionButtons,
            IconButton cameraButton, IconButton photosButton) {
        this.rootView = rootView;
        this.actionButtons = actionButtons;
        this.cameraButton = cameraButton;
        this.photosButton = photosButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutAttachmentButtonsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutAttachmentButtonsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_attachment_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast before any lookup, so a root that is not a LinearLayout fails with
     * ClassCastException even when both buttons exist.
     */
    public static LayoutAttachmentButtonsBinding bind(View rootView) {
        // The root layout itself is the action buttons container.
        LinearLayout actionButtons = (LinearLayout) rootView;
        int id;
        missingId: {
            id = R.id.camera_button;
            // findChildViewById searches only below the root, which is why actionButtons comes
            // from a cast of the root rather than from a lookup like the buttons.
            IconButton cameraButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraButton == null) {
                break missingId;
            }

            id = R.id.photos_button;
            IconButton photosButton = ViewBindings.findChildViewById(rootView, id);
            if (photosButton == null) {
                break missingId;
            }

            // The same object is passed as both rootView and actionButtons, so getRoot() and
            // actionButtons always return the same view.
            return new LayoutAttachmentButtonsBinding(actionButtons, actionButtons, cameraButton,
                    photosButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
