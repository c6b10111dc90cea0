/*
 * Wraps the bottom_sheet_option_layout layout, whose root is a single TextView, so bind only
 * null-checks and casts the root. The inflate overloads inflate it detached, attach it when asked,
 * and then bind.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telsavik.airtable.R;

public final class BottomSheetOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private BottomSheetOptionLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to attachToParent, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOptionLayoutBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail on, so a null root is the only check made before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new BottomSheetOptionLayoutBinding((TextView) rootView);
  }
}
