/*
 * Binds the filter_edit_condition_bottom_sheet layout to fields for two IconOptionRow entries and
 * a toolbar. The one-argument inflate delegates to the three-argument one, which inflates the
 * layout and calls bind. bind checks the three ids in field order and throws on the first one that
 * is absent, so a returned binding never holds a null view.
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
import com.telsavik.airtable.component.common.IconOptionRow;

public final class FilterEditConditionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconOptionRow convertConditionGroup;

  @NonNull
  public final IconOptionRow deleteCondition;

  @NonNull
  public final Toolbar toolbar;

  private FilterEditConditionBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull IconOptionRow convertConditionGroup, @NonNull IconOptionRow deleteCondition,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.convertConditionGroup = convertConditionGroup;
    this.deleteCondition = deleteCondition;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterEditConditionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterEditConditionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_edit_condition_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterEditConditionBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run convertConditionGroup, then deleteCondition, then toolbar. A break on any of
    // them skips the constructor and leaves id pointing at the view that was not found.
    missingId: {
      id = R.id.convert_condition_group;
      IconOptionRow convertConditionGroup = ViewBindings.findChildViewById(rootView, id);
      if (convertConditionGroup == null) {
        break missingId;
      }

      id = R.id.delete_condition;
      IconOptionRow deleteCondition = ViewBindings.findChildViewById(rootView, id);
      if (deleteCondition == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only when all three views are non-null. The cast requires the layout
      // root to be a LinearLayout; any other root type throws ClassCastException.
      return new FilterEditConditionBottomSheetBinding((LinearLayout) rootView,
          convertConditionGroup, deleteCondition, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
