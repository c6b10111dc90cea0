/*
 * Binds a date-range config row: a LinearLayout root with a name edit text, a delete text view,
 * and start and end date spinners. inflate builds the row without attaching it, optionally appends
 * it to parent, and passes the root to bind. bind checks the four children in a fixed order and
 * stops at the first missing one, so a binding either holds all four or is never created.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ViewConfigDateRangeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dateRangeName;

  @NonNull
  public final TextView deleteDateRange;

  @NonNull
  public final Spinner endDateSpinner;

  @NonNull
  public final Spinner startDateSpinner;

  private ViewConfigDateRangeItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dateRangeName, @NonNull TextView deleteDateRange,
      @NonNull Spinner endDateSpinner, @NonNull Spinner startDateSpinner) {
    this.rootView = rootView;
    this.dateRangeName = dateRangeName;
    this.deleteDateRange = deleteDateRange;
    this.endDateSpinner = endDateSpinner;
    this.startDateSpinner = startDateSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfigDateRangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfigDateRangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters at this step, and the addView below does any
    // attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_config_date_range_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfigDateRangeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // The order of the checks decides which id is reported. For example, if the name and delete
    // views are present but both spinners are missing, id ends as end_date_spinner, because it is
    // looked up before start_date_spinner.
    missingId: {
      id = R.id.date_range_name;
      EditText dateRangeName = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeName == null) {
        break missingId;
      }

      id = R.id.delete_date_range;
      TextView deleteDateRange = ViewBindings.findChildViewById(rootView, id);
      if (deleteDateRange == null) {
        break missingId;
      }

      id = R.id.end_date_spinner;
      Spinner endDateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (endDateSpinner == null) {
        break missingId;
      }

      id = R.id.start_date_spinner;
      Spinner startDateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (startDateSpinner == null) {
        break missingId;
      }

      // The arguments follow the same order as the checks, and the root must be a LinearLayout for
      // the cast to succeed.
      return new ViewConfigDateRangeItemBinding((LinearLayout) rootView, dateRangeName,
          deleteDateRange, endDateSpinner, startDateSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
