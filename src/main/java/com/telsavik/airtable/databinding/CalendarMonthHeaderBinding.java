/*
 * Exposes the month header layout, a LinearLayout root with a TextView and a nested LinearLayout,
 * as typed fields. Callers either inflate through one of the overloads or bind an existing view.
 * bind resolves both children by ID and throws if either is missing, so a returned holder never
 * has null fields.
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

public final class CalendarMonthHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView monthPicker;

  /**
   * weekdayContainer is a child LinearLayout distinct from the root, found by its own ID.
   */
  @NonNull
  public final LinearLayout weekdayContainer;

  private CalendarMonthHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView monthPicker,
      @NonNull LinearLayout weekdayContainer) {
    this.rootView = rootView;
    this.monthPicker = monthPicker;
    this.weekdayContainer = weekdayContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarMonthHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMonthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so that the layout's own root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.calendar_month_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMonthHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID currently being searched, checked in order month_picker then
    // weekday_container; a break exits with it set to the missing one.
    missingId: {
      id = R.id.month_picker;
      TextView monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.weekday_container;
      LinearLayout weekdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (weekdayContainer == null) {
        break missingId;
      }

      return new CalendarMonthHeaderBinding((LinearLayout) rootView, monthPicker, weekdayContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
