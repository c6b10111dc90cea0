/*
 * Binds column_config_preview_imageview, a layout made of a single ImageView, so the binding has
 * no child fields and getRoot returns that image view.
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

public final class ColumnConfigPreviewImageviewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ColumnConfigPreviewImageviewBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnConfigPreviewImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Root's XML layout params are dropped because there is no parent to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnConfigPreviewImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, addView attaches it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.column_config_preview_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnConfigPreviewImageviewBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, with the parameter name as the message, even though the parameter
    // is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an ImageView.
    return new ColumnConfigPreviewImageviewBinding((ImageView) rootView);
  }
}
