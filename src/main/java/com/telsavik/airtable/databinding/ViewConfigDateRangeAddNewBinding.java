/*
 * Wraps the add-date-range row, a LinearLayout root with no children the binding needs. bind
 * therefore only checks for null and casts. inflate creates the row detached and appends it to
 * parent when attachToParent is true.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telsavik.airtable.R;

public final class ViewConfigDateRangeAddNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewConfigDateRangeAddNewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfigDateRangeAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is returned unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfigDateRangeAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_config_date_range_add_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfigDateRangeAddNewBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps the binding's root non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewConfigDateRangeAddNewBinding((LinearLayout) rootView);
  }
}
