/*
 * Maps the uploading error layout, a constraint-layout root with an error message, an icon and a
 * remove control, onto typed fields. Inflation goes through bind, which looks up each required
 * child in turn. It stops at the first child that is absent and reports that child's resource name
 * in a NullPointerException. The root itself is exposed as includeUploadingError.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class LayoutUploadingErrorBinding implements ViewBinding {
  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout includeUploadingError;

  @NonNull
  public final FrameLayout remove;

  @NonNull
  private final ConstraintLayout rootView;

  private LayoutUploadingErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorMessage, @NonNull ImageView icon,
      @NonNull ConstraintLayout includeUploadingError, @NonNull FrameLayout remove) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.icon = icon;
    this.includeUploadingError = includeUploadingError;
    this.remove = remove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUploadingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUploadingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached but with parent's layout parameters, then added by hand only
    // when asked. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_uploading_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadingErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order error_message, icon, remove, and id always holds the id last tried.
    // If both icon and remove are missing, the message names icon only.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // includeUploadingError is the root view itself rather than a looked-up child. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout includeUploadingError = (ConstraintLayout) rootView;

      id = R.id.remove;
      FrameLayout remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      return new LayoutUploadingErrorBinding((ConstraintLayout) rootView, errorMessage, icon,
          includeUploadingError, remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
