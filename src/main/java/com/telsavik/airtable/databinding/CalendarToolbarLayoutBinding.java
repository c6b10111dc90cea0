/*
 * Holds typed references to the calendar toolbar, a FrameLayout root containing two SwitchOption
 * views, a SwitchButton and a Button. The inflate overloads build the toolbar and pass its root to
 * bind. bind finds each of the four children by ID in turn and constructs the holder only if all
 * are present; otherwise it throws with the missing ID's resource name.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.airtableviews.config.customizecards.SwitchButton;
import com.telsavik.airtable.component.view.airtableviews.config.customizecards.SwitchOption;

public final class CalendarToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchOption calendarButton;

  /**
   * calendarViewSwitch has its own ID and type, separate from the two SwitchOption fields
   * calendarButton and scheduleButton.
   */
  @NonNull
  public final SwitchButton calendarViewSwitch;

  @NonNull
  public final SwitchOption scheduleButton;

  @NonNull
  public final Button todayButton;

  private CalendarToolbarLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchOption calendarButton, @NonNull SwitchButton calendarViewSwitch,
      @NonNull SwitchOption scheduleButton, @NonNull Button todayButton) {
    this.rootView = rootView;
    this.calendarButton = calendarButton;
    this.calendarViewSwitch = calendarViewSwitch;
    this.scheduleButton = scheduleButton;
    this.todayButton = todayButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so the FrameLayout root, not the parent, is what bind
    // receives and casts.
    View root = inflater.inflate(R.layout.calendar_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Search order is calendar_button, calendar_view_switch, schedule_button, today_button; id
    // always holds the ID of the view being looked up, so the break reports the earliest missing
    // one.
    missingId: {
      id = R.id.calendar_button;
      SwitchOption calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
        break missingId;
      }

      id = R.id.calendar_view_switch;
      SwitchButton calendarViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewSwitch == null) {
        break missingId;
      }

      id = R.id.schedule_button;
      SwitchOption scheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleButton == null) {
        break missingId;
      }

      id = R.id.today_button;
      // The generic lookup infers Button from the assignment; a view of another type under this ID
      // fails with ClassCastException rather than returning null.
      Button todayButton = ViewBindings.findChildViewById(rootView, id);
      if (todayButton == null) {
        break missingId;
      }

      return new CalendarToolbarLayoutBinding((FrameLayout) rootView, calendarButton,
          calendarViewSwitch, scheduleButton, todayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
