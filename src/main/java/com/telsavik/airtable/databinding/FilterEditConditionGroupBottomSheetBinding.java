/*
 * Binds the filter_edit_condition_group_bottom_sheet layout to fields for three IconOptionRow
 * entries and a toolbar. Both inflate overloads end in bind, which looks up addCondition,
 * addConditionGroup, deleteCondition and toolbar in that order. The binding is built only when all
 * four exist. A caller can also call bind directly on a view it inflated itself.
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

public final class FilterEditConditionGroupBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconOptionRow addCondition;

  @NonNull
  public final IconOptionRow addConditionGroup;

  @NonNull
  public final IconOptionRow deleteCondition;

  @NonNull
  public final Toolbar toolbar;

  private FilterEditConditionGroupBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull IconOptionRow addCondition, @NonNull IconOptionRow addConditionGroup,
      @NonNull IconOptionRow deleteCondition, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addCondition = addCondition;
    this.addConditionGroup = addConditionGroup;
    this.deleteCondition = deleteCondition;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterEditConditionGroupBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterEditConditionGroupBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag here is always false, so the view is added at most once, by the addView
    // below. Parent still matters because it lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.filter_edit_condition_group_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterEditConditionGroupBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // All four lookups share the id variable. For example, if the first two are found and
    // deleteCondition is missing, id was last set to R.id.delete_condition, and the break jumps
    // straight to building the message.
    missingId: {
      id = R.id.add_condition;
      IconOptionRow addCondition = ViewBindings.findChildViewById(rootView, id);
      if (addCondition == null) {
        break missingId;
      }

      id = R.id.add_condition_group;
      IconOptionRow addConditionGroup = ViewBindings.findChildViewById(rootView, id);
      if (addConditionGroup == null) {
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

      return new FilterEditConditionGroupBottomSheetBinding((LinearLayout) rootView, addCondition,
          addConditionGroup, deleteCondition, toolbar);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its package,
    // type and entry name, so the exception names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
