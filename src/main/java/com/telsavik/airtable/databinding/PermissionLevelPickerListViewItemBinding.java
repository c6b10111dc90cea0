/*
 * Wraps an inflated permission level picker row, exposing its RelativeLayout root and three
 * required children as final fields. Both inflate overloads load
 * permission_level_picker_list_view_item and end in bind, which can also take a view inflated
 * elsewhere. bind finds every child before constructing, so an instance exists only when all three
 * were found.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.lib.ConstantHeightSquareImageView;

public final class PermissionLevelPickerListViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstantHeightSquareImageView checkImageView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final ImageView restrictedLicenseWarningIcon;

  private PermissionLevelPickerListViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstantHeightSquareImageView checkImageView, @NonNull TextView labelTextView,
      @NonNull ImageView restrictedLicenseWarningIcon) {
    this.rootView = rootView;
    this.checkImageView = checkImageView;
    this.labelTextView = labelTextView;
    this.restrictedLicenseWarningIcon = restrictedLicenseWarningIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionLevelPickerListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionLevelPickerListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lets the inflater build layout params; attaching is done below and
    // only on request, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.permission_level_picker_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionLevelPickerListViewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If label_text_view is absent, id still holds its value when the break runs, and the message
    // ends with id/label_text_view. check_image_view is tested first, so with several views
    // missing only the earliest in this order is named.
    missingId: {
      id = R.id.check_image_view;
      ConstantHeightSquareImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.restricted_license_warning_icon;
      ImageView restrictedLicenseWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (restrictedLicenseWarningIcon == null) {
        break missingId;
      }

      return new PermissionLevelPickerListViewItemBinding((RelativeLayout) rootView, checkImageView,
          labelTextView, restrictedLicenseWarningIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
