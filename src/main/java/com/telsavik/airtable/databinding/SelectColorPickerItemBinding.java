/*
 * Wraps a layout whose root is a ColorPickerSpinnerImageView, used as the color picker item. There
 * are no child views to look up, so the holder keeps only that root, typed as the custom view so
 * getRoot needs no cast. Both inflate overloads end in bind, which checks for null and casts.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.ColorPickerSpinnerImageView;

public final class SelectColorPickerItemBinding implements ViewBinding {
  @NonNull
  private final ColorPickerSpinnerImageView rootView;

  private SelectColorPickerItemBinding(@NonNull ColorPickerSpinnerImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ColorPickerSpinnerImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectColorPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectColorPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so it can generate layout params; adding to it is left to the flag
    // check.
    View root = inflater.inflate(R.layout.select_color_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectColorPickerItemBinding bind(@NonNull View rootView) {
    // A null root is rejected with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ColorPickerSpinnerImageView.
    return new SelectColorPickerItemBinding((ColorPickerSpinnerImageView) rootView);
  }
}
