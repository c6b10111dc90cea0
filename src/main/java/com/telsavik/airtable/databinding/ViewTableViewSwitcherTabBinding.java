/*
 * Binds the switcher tab layout, exposing a caret ImageView and a TextView beside the
 * ConstraintLayout root returned by getRoot. inflate loads R.layout.view_table_view_switcher_tab
 * and passes its root to bind. bind looks up both children by ID and builds the object only if
 * both exist; otherwise it throws a NullPointerException naming the missing one.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ViewTableViewSwitcherTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tableViewSwitcherTabCaret;

  @NonNull
  public final TextView tableViewSwitcherTabTextview;

  private ViewTableViewSwitcherTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tableViewSwitcherTabCaret, @NonNull TextView tableViewSwitcherTabTextview) {
    this.rootView = rootView;
    this.tableViewSwitcherTabCaret = tableViewSwitcherTabCaret;
    this.tableViewSwitcherTabTextview = tableViewSwitcherTabTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableViewSwitcherTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTableViewSwitcherTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's root rather than the parent;
    // attaching is done below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_table_view_switcher_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTableViewSwitcherTabBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.table_view_switcher_tab_caret;
      // If the caret is missing, the text view is never looked up and the caret's ID is the one
      // reported.
      ImageView tableViewSwitcherTabCaret = ViewBindings.findChildViewById(rootView, id);
      if (tableViewSwitcherTabCaret == null) {
        break missingId;
      }

      id = R.id.table_view_switcher_tab_textview;
      TextView tableViewSwitcherTabTextview = ViewBindings.findChildViewById(rootView, id);
      if (tableViewSwitcherTabTextview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ViewTableViewSwitcherTabBinding((ConstraintLayout) rootView,
          tableViewSwitcherTabCaret, tableViewSwitcherTabTextview);
    }
    // Resolves the integer ID left in id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
