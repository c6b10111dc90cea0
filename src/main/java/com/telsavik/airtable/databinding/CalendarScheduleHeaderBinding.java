/*
 * Wraps a schedule day header layout, a LinearLayout root holding one TextView, and exposes that
 * TextView as dayHeader. inflate builds the view, and bind checks that the child exists before
 * constructing the holder.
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

public final class CalendarScheduleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayHeader;

  private CalendarScheduleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dayHeader) {
    this.rootView = rootView;
    this.dayHeader = dayHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching so the returned view is this layout's LinearLayout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.calendar_schedule_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarScheduleHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way out of the block without returning is a missing
    // day_header.
    missingId: {
      id = R.id.day_header;
      TextView dayHeader = ViewBindings.findChildViewById(rootView, id);
      if (dayHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new CalendarScheduleHeaderBinding((LinearLayout) rootView, dayHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
