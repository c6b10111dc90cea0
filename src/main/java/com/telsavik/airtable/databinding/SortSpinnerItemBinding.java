/*
 * Wraps the sort spinner item layout, whose root TextView is also exposed as text1. bind checks
 * for null and casts the root, with no child lookups; both inflate overloads reach it.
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

public final class SortSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SortSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SortSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only; the flag decides whether it is added.
    View root = inflater.inflate(R.layout.sort_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortSpinnerItemBinding bind(@NonNull View rootView) {
    // A null root fails immediately with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same TextView serves as both root and text1, so changes made through either one are
    // visible through the other.
    TextView text1 = (TextView) rootView;

    return new SortSpinnerItemBinding((TextView) rootView, text1);
  }
}
