/*
 * Wraps a layout whose root view is itself a Spinner, with no children to look up. Other bindings,
 * such as the time format and duration format rows, use its bind on an included spinner view.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telsavik.airtable.R;

public final class ColumnConfigDialogSpinnerBinding implements ViewBinding {
  @NonNull
  private final Spinner rootView;

  private ColumnConfigDialogSpinnerBinding(@NonNull Spinner rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Spinner getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnConfigDialogSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnConfigDialogSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; any attaching is done by the branch below.
    View root = inflater.inflate(R.layout.column_config_dialog_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnConfigDialogSpinnerBinding bind(@NonNull View rootView) {
    // With no children to search, the only check bind can make is that the root itself is
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a Spinner. Nested callers pass views
    // found by id, so the view with that id must be a Spinner.
    return new ColumnConfigDialogSpinnerBinding((Spinner) rootView);
  }
}
