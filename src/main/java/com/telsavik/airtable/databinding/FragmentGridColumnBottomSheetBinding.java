/*
 * Binds the grid column bottom sheet: a LinearLayout root holding a toolbar, a summary function
 * row and a nested LinearLayout of column options. inflate loads the layout and hands it to bind.
 * bind finds the three children in order and builds the binding only when all are present;
 * otherwise it throws, naming the first one missing.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.airtableviews.grid.summary.SummaryFunctionRow;

public final class FragmentGridColumnBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A second LinearLayout inside the root, distinct from rootView and found by its own id.
   */
  @NonNull
  public final LinearLayout columnOptions;

  @NonNull
  public final SummaryFunctionRow summaryFunctionRow;

  @NonNull
  public final Toolbar toolbar;

  private FragmentGridColumnBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout columnOptions, @NonNull SummaryFunctionRow summaryFunctionRow,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.columnOptions = columnOptions;
    this.summaryFunctionRow = summaryFunctionRow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridColumnBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGridColumnBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; attaching happens via addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_grid_column_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridColumnBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run column_options, summary_function_row, toolbar. A layout lacking both of the last
    // two reports summary_function_row.
    missingId: {
      id = R.id.column_options;
      LinearLayout columnOptions = ViewBindings.findChildViewById(rootView, id);
      if (columnOptions == null) {
        break missingId;
      }

      id = R.id.summary_function_row;
      SummaryFunctionRow summaryFunctionRow = ViewBindings.findChildViewById(rootView, id);
      if (summaryFunctionRow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; the arguments follow the constructor's parameter order.
      return new FragmentGridColumnBottomSheetBinding((LinearLayout) rootView, columnOptions,
          summaryFunctionRow, toolbar);
    }
    // Reached only through a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
