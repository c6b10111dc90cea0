/*
 * Binds a RelativeLayout-rooted row whose one child is a CheckboxBlingSpinner. inflate creates the
 * row and passes it to bind. bind finds the child by id and either returns a binding holding both
 * views or throws with the missing id's name.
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
import com.telsavik.airtable.component.view.CheckboxBlingSpinner;

public final class ColumnConfigCheckboxStyleRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the custom view class, so bind's lookup returns it without a separate cast at the
   * call site.
   */
  @NonNull
  public final CheckboxBlingSpinner checkboxBlingSpinner;

  private ColumnConfigCheckboxStyleRowBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckboxBlingSpinner checkboxBlingSpinner) {
    this.rootView = rootView;
    this.checkboxBlingSpinner = checkboxBlingSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnConfigCheckboxStyleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnConfigCheckboxStyleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; the branch below adds it when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.column_config_checkbox_style_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnConfigCheckboxStyleRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // The label lets the missing-view path share the error code after the block.
    missingId: {
      id = R.id.checkbox_bling_spinner;
      CheckboxBlingSpinner checkboxBlingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBlingSpinner == null) {
        break missingId;
      }

      // The row's root must be a RelativeLayout for this cast to succeed.
      return new ColumnConfigCheckboxStyleRowBinding((RelativeLayout) rootView,
          checkboxBlingSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
