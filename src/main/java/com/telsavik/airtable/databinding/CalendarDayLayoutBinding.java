/*
 * Holds typed references to a calendar day cell, a LinearLayout root containing a PipView and a
 * TextView. The short inflate overload delegates with no parent. The long one inflates, attaches
 * on request, and calls bind, which either returns a complete holder or throws naming the missing
 * ID.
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
import com.telsavik.airtable.component.view.airtableviews.calendar.views.PipView;

public final class CalendarDayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PipView calendarDayPips;

  @NonNull
  public final TextView calendarDayText;

  private CalendarDayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PipView calendarDayPips, @NonNull TextView calendarDayText) {
    this.rootView = rootView;
    this.calendarDayPips = calendarDayPips;
    this.calendarDayText = calendarDayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root, which bind casts to
    // LinearLayout; with attachToRoot true, inflate would hand back the parent.
    View root = inflater.inflate(R.layout.calendar_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The pips view is searched first, so when both children are absent the error names
      // calendar_day_pips.
      id = R.id.calendar_day_pips;
      PipView calendarDayPips = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayPips == null) {
        break missingId;
      }

      id = R.id.calendar_day_text;
      TextView calendarDayText = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayText == null) {
        break missingId;
      }

      return new CalendarDayLayoutBinding((LinearLayout) rootView, calendarDayPips,
          calendarDayText);
    }
    // getResourceName converts the integer ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
