/*
 * Holds typed references to one schedule event row, a ConstraintLayout with three TextViews and a
 * plain View. Either inflate overload produces the row, and bind resolves its four children by ID.
 * bind returns a holder only when all of them exist and otherwise throws with the missing view's
 * resource name.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class CalendarScheduleEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateRangeName;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView eventTitle;

  /**
   * rowColor is typed as a plain View, so only base View operations are available on it without a
   * cast.
   */
  @NonNull
  public final View rowColor;

  private CalendarScheduleEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateRangeName, @NonNull TextView eventTime, @NonNull TextView eventTitle,
      @NonNull View rowColor) {
    this.rootView = rootView;
    this.dateRangeName = dateRangeName;
    this.eventTime = eventTime;
    this.eventTitle = eventTitle;
    this.rowColor = rowColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarScheduleEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarScheduleEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the returned view as the row's own root, which
    // bind needs for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.calendar_schedule_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarScheduleEventBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, date_range_name, event_time, event_title, row_color, and the
    // first one that returns null is the one reported.
    missingId: {
      id = R.id.date_range_name;
      TextView dateRangeName = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeName == null) {
        break missingId;
      }

      id = R.id.event_time;
      TextView eventTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.event_title;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.row_color;
      View rowColor = ViewBindings.findChildViewById(rootView, id);
      if (rowColor == null) {
        break missingId;
      }

      return new CalendarScheduleEventBinding((ConstraintLayout) rootView, dateRangeName, eventTime,
          eventTitle, rowColor);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
