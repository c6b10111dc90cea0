/*
 * Wraps a layout whose root is a LinearLayout holding one ImageView, the spinner's current
 * selection. Callers use inflate to create a new view, or bind for a view that already exists.
 * Either way, bind finds the image by id and stores it with the root. If the image is absent, bind
 * throws an exception naming its resource id, so a binding is returned only when the view was
 * found.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ColumnConfigCheckboxBlingSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView spinnerCurrentSelection;

  /**
   * Only bind calls this, after confirming spinnerCurrentSelection was found.
   */
  private ColumnConfigCheckboxBlingSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView spinnerCurrentSelection) {
    this.rootView = rootView;
    this.spinnerCurrentSelection = spinnerCurrentSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnConfigCheckboxBlingSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnConfigCheckboxBlingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root; attach stays false, and attaching happens below
    // when attachToParent asks for it.
    View root = inflater.inflate(R.layout.column_config_checkbox_bling_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnConfigCheckboxBlingSpinnerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // There is a single lookup here, but breaking to the label keeps id set for the error message
    // after the block.
    missingId: {
      id = R.id.spinner_current_selection;
      ImageView spinnerCurrentSelection = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCurrentSelection == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ColumnConfigCheckboxBlingSpinnerBinding((LinearLayout) rootView,
          spinnerCurrentSelection);
    }
    // Turns the numeric id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
