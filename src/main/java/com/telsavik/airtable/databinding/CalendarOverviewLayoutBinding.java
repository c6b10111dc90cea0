/*
 * Binds a calendar overview layout that is inflated straight into a caller-supplied container,
 * exposing its two image buttons and its calendar view. inflate requires a parent, adds the
 * layout's views into it, and then binds the parent itself, so getRoot returns that container.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.kizitonwose.calendarview.CalendarView;

public final class CalendarOverviewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton calendarLeft;

  @NonNull
  public final ImageButton calendarRight;

  @NonNull
  public final CalendarView calendarView;

  private CalendarOverviewLayoutBinding(@NonNull View rootView, @NonNull ImageButton calendarLeft,
      @NonNull ImageButton calendarRight, @NonNull CalendarView calendarView) {
    this.rootView = rootView;
    this.calendarLeft = calendarLeft;
    this.calendarRight = calendarRight;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarOverviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Despite the annotation, null is checked at run time and rejected with a message naming the
    // parameter, since the layout cannot be inflated without a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views end up inside
    // parent; the returned view is not used.
    inflater.inflate(R.layout.calendar_overview_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CalendarOverviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendar_left;
      ImageButton calendarLeft = ViewBindings.findChildViewById(rootView, id);
      if (calendarLeft == null) {
        break missingId;
      }

      id = R.id.calendar_right;
      ImageButton calendarRight = ViewBindings.findChildViewById(rootView, id);
      if (calendarRight == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // No cast is applied, so any View type can serve as the root.
      return new CalendarOverviewLayoutBinding(rootView, calendarLeft, calendarRight, calendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
