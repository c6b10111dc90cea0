/*
 * Binds the date-time picker sheet: a ConstraintLayout root with a DatePicker, a divider view and
 * a TimePicker. Both inflate overloads load record_cell_edit_datetime_sheet and end in bind. bind
 * resolves date_picker, divider and time_picker in that order and builds the binding only when all
 * three exist.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class RecordCellEditDatetimeSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  /**
   * Uses the same R.id.divider constant as the bottom sheet binding. Each lookup searches only
   * under its own root view, and any view type with that id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TimePicker timePicker;

  private RecordCellEditDatetimeSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePicker datePicker, @NonNull View divider, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.divider = divider;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordCellEditDatetimeSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordCellEditDatetimeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the sheet root rather than the parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.record_cell_edit_datetime_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordCellEditDatetimeSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      return new RecordCellEditDatetimeSheetBinding((ConstraintLayout) rootView, datePicker, divider,
          timePicker);
    }
    // For example, a layout without time_picker passes the first two checks, leaves id set to
    // R.id.time_picker, and the message ends with id/time_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
