/*
 * Binds a layout made of a single ImageView with no children, so the holder exposes only its root.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telsavik.airtable.R;

public final class CheckboxBlingPickerItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Only the root is stored; there are no child fields to resolve.
   */
  private CheckboxBlingPickerItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxBlingPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxBlingPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkbox_bling_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxBlingPickerItemBinding bind(@NonNull View rootView) {
    // Explicit check so a null view throws with the parameter name; the cast alone would accept
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException.
    return new CheckboxBlingPickerItemBinding((ImageView) rootView);
  }
}
