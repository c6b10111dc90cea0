/*
 * Wraps the sort spinner dropdown item, whose root is itself the TextView exposed as text1. No
 * child lookups are needed, so bind only checks for null and casts. Both inflate overloads end in
 * bind.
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

public final class SortSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SortSpinnerDropdownItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SortSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are made from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachment follows the flag.
    View root = inflater.inflate(R.layout.sort_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // Rejects a null root with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root view itself, so rootView and text1 refer to the same object; a root that
    // is not a TextView throws ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new SortSpinnerDropdownItemBinding((TextView) rootView, text1);
  }
}
