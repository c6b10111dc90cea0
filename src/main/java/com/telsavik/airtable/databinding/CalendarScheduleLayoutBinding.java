/*
 * Binds a schedule layout that is inflated into a caller's container and exposes its RecyclerView.
 * inflate adds the layout's views to the parent and then binds that parent, so getRoot returns the
 * container supplied.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class CalendarScheduleLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView scheduleRecyclerView;

  private CalendarScheduleLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView scheduleRecyclerView) {
    this.rootView = rootView;
    this.scheduleRecyclerView = scheduleRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected at run time with the parameter name because the layout has to be placed inside an
    // existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.calendar_schedule_layout, parent);
    // bind receives the parent, so the RecyclerView lookup searches the container's subtree.
    return bind(parent);
  }

  @NonNull
  public static CalendarScheduleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.schedule_recycler_view;
      RecyclerView scheduleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleRecyclerView == null) {
        break missingId;
      }

      // The root is stored uncast, whatever View type the caller passed.
      return new CalendarScheduleLayoutBinding(rootView, scheduleRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
