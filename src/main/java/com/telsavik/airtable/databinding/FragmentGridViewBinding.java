/*
 * Binds the grid view layout, a LinearLayout root holding a header row and a table body, and
 * exposes both as typed fields. inflate loads the layout and forwards it to bind, which finds the
 * header row and then the body and throws if either is missing.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.airtableviews.grid.GridTableBody;
import com.telsavik.airtable.component.view.airtableviews.grid.row.GridTableHeaderRow;

public final class FragmentGridViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridTableHeaderRow gridHeaderRow;

  @NonNull
  public final GridTableBody gridTableBody;

  private FragmentGridViewBinding(@NonNull LinearLayout rootView,
      @NonNull GridTableHeaderRow gridHeaderRow, @NonNull GridTableBody gridTableBody) {
    this.rootView = rootView;
    this.gridHeaderRow = gridHeaderRow;
    this.gridTableBody = gridTableBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; when attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridViewBinding bind(@NonNull View rootView) {
    int id;
    // The header row is checked first, so a layout missing both views reports grid_header_row.
    missingId: {
      id = R.id.grid_header_row;
      GridTableHeaderRow gridHeaderRow = ViewBindings.findChildViewById(rootView, id);
      if (gridHeaderRow == null) {
        break missingId;
      }

      id = R.id.grid_table_body;
      GridTableBody gridTableBody = ViewBindings.findChildViewById(rootView, id);
      if (gridTableBody == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new FragmentGridViewBinding((LinearLayout) rootView, gridHeaderRow, gridTableBody);
    }
    // getResourceName turns the id of the missing view into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
