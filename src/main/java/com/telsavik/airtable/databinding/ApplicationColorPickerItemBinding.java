/*
 * Binds a layout whose root is its only bound view, an AppCompatImageView with no child ids to
 * resolve. inflate() creates it and bind() wraps the root.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.telsavik.airtable.R;

public final class ApplicationColorPickerItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private ApplicationColorPickerItemBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationColorPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationColorPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the image view rather than the parent. addView
    // below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.application_color_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationColorPickerItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null rootView is rejected explicitly with a
    // NullPointerException named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ApplicationColorPickerItemBinding((AppCompatImageView) rootView);
  }
}
