/*
 * Binds column_config_no_underline_text, whose whole layout is one NoUnderlineEditText, so the
 * binding has no child fields and getRoot returns that edit text itself.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telsavik.airtable.R;
import com.telsavik.airtable.common.ui.views.NoUnderlineEditText;

public final class ColumnConfigNoUnderlineTextBinding implements ViewBinding {
  @NonNull
  private final NoUnderlineEditText rootView;

  private ColumnConfigNoUnderlineTextBinding(@NonNull NoUnderlineEditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NoUnderlineEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnConfigNoUnderlineTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnConfigNoUnderlineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is explicit and needs a non-null parent.
    View root = inflater.inflate(R.layout.column_config_no_underline_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnConfigNoUnderlineTextBinding bind(@NonNull View rootView) {
    // Explicit check despite the annotation, so a null from a caller fails here, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed; the cast throws ClassCastException if the root is any other view
    // type.
    return new ColumnConfigNoUnderlineTextBinding((NoUnderlineEditText) rootView);
  }
}
