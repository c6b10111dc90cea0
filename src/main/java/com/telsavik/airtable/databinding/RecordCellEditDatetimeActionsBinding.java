/*
 * Binds the date-time actions row: a LinearLayout root with clearButton and todayButton TextViews.
 * inflate loads record_cell_edit_datetime_actions and hands the root to bind. bind requires both
 * ids to be present, checking clear_button before today_button, and throws naming the first one
 * missing.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class RecordCellEditDatetimeActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final TextView todayButton;

  private RecordCellEditDatetimeActionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearButton, @NonNull TextView todayButton) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.todayButton = todayButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordCellEditDatetimeActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordCellEditDatetimeActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_cell_edit_datetime_actions, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordCellEditDatetimeActionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clear_button;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.today_button;
      TextView todayButton = ViewBindings.findChildViewById(rootView, id);
      if (todayButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, even when
      // both children were found.
      return new RecordCellEditDatetimeActionsBinding((LinearLayout) rootView, clearButton,
          todayButton);
    }
    // If both buttons are missing, only clear_button is named, because the block breaks on the
    // first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
