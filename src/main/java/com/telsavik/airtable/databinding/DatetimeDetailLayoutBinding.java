/*
 * Binds datetime_detail_layout, exposing a date text field and a time text field from a
 * LinearLayout root. The three-argument inflate inflates detached, attaches only when asked and
 * defers to bind. bind requires both fields and throws a NullPointerException naming the first
 * absent id; it can also be called directly on a view inflated elsewhere, provided that view's
 * root is a LinearLayout.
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

public final class DatetimeDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateField;

  @NonNull
  public final TextView timeField;

  private DatetimeDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView dateField,
      @NonNull TextView timeField) {
    this.rootView = rootView;
    this.dateField = dateField;
    this.timeField = timeField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatetimeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatetimeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.datetime_detail_layout, parent, false);
    // Attaching after inflation means a caller that passes a parent but false gets a view with
    // layout parameters from that parent that is not yet added to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatetimeDetailLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.date_field;
      TextView dateField = ViewBindings.findChildViewById(rootView, id);
      if (dateField == null) {
        break missingId;
      }

      // time_field is only checked after date_field is found, so when both are missing the message
      // names date_field.
      id = R.id.time_field;
      TextView timeField = ViewBindings.findChildViewById(rootView, id);
      if (timeField == null) {
        break missingId;
      }

      return new DatetimeDetailLayoutBinding((LinearLayout) rootView, dateField, timeField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
