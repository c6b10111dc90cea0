/*
 * Binds a RelativeLayout-rooted duration format row containing one included spinner. bind finds
 * the included view by id and wraps it in a ColumnConfigDialogSpinnerBinding. It then stores that
 * nested binding with the root, or throws naming duration_format_spinner when the view is absent.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ColumnConfigDurationFormatRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding, so the Spinner itself is reached through
   * durationFormatSpinner.getRoot().
   */
  @NonNull
  public final ColumnConfigDialogSpinnerBinding durationFormatSpinner;

  private ColumnConfigDurationFormatRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ColumnConfigDialogSpinnerBinding durationFormatSpinner) {
    this.rootView = rootView;
    this.durationFormatSpinner = durationFormatSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnConfigDurationFormatRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnConfigDurationFormatRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.column_config_duration_format_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnConfigDurationFormatRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.duration_format_spinner;
      // Kept as a View here; the nested bind below is where it is cast to Spinner.
      View durationFormatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (durationFormatSpinner == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null from this
      // path.
      ColumnConfigDialogSpinnerBinding binding__durationFormatSpinner =
          ColumnConfigDialogSpinnerBinding.bind(durationFormatSpinner);

      // The row root must be a RelativeLayout for this cast to succeed.
      return new ColumnConfigDurationFormatRowBinding((RelativeLayout) rootView,
          binding__durationFormatSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
