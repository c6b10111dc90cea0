/*
 * Binds the date-field config row, a LinearLayout whose single required child is the date column
 * spinner. inflate builds the row detached and adds it to the parent only when attachToParent is
 * set. It then hands the root to bind, which throws an exception naming the spinner's resource if
 * the spinner is absent.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ViewConfigDateFieldItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner dateColumnSpinner;

  private ViewConfigDateFieldItemBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner dateColumnSpinner) {
    this.rootView = rootView;
    this.dateColumnSpinner = dateColumnSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfigDateFieldItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the row gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfigDateFieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout parameters; attachToParent may be true
    // only when parent is non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_config_date_field_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfigDateFieldItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.date_column_spinner;
      Spinner dateColumnSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dateColumnSpinner == null) {
        break missingId;
      }

      // Reached only once the spinner is found; the root must be a LinearLayout or the cast
      // throws.
      return new ViewConfigDateFieldItemBinding((LinearLayout) rootView, dateColumnSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
