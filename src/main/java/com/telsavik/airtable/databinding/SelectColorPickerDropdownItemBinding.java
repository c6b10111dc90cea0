/*
 * Wraps the single FrameLayout that forms the color picker dropdown item. The layout's root has no
 * child views to look up, so the holder keeps only the root. Both inflate overloads funnel into
 * bind, which checks for null and casts the root.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telsavik.airtable.R;

public final class SelectColorPickerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SelectColorPickerDropdownItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectColorPickerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectColorPickerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the parent supply layout params for the root;
    // attachment is then decided by the flag below.
    View root = inflater.inflate(R.layout.select_color_picker_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectColorPickerDropdownItemBinding bind(@NonNull View rootView) {
    // Reports a null root by the parameter name instead of failing later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a FrameLayout.
    return new SelectColorPickerDropdownItemBinding((FrameLayout) rootView);
  }
}
