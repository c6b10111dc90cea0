/*
 * Binds a layout whose root view is itself the only bound widget, a TextView, so no child lookup
 * or ID check is needed.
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

public final class CalendarDayOfWeekLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView calendarDayText;

  private CalendarDayOfWeekLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView calendarDayText) {
    this.rootView = rootView;
    this.calendarDayText = calendarDayText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayOfWeekLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayOfWeekLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_day_of_week_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayOfWeekLayoutBinding bind(@NonNull View rootView) {
    // Explicit guard so a null argument fails here with a message naming the parameter, since
    // casting null would otherwise go through without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as calendarDayText, so rootView and calendarDayText reference the same
    // TextView; a root of any other type throws ClassCastException.
    TextView calendarDayText = (TextView) rootView;

    return new CalendarDayOfWeekLayoutBinding((TextView) rootView, calendarDayText);
  }
}
