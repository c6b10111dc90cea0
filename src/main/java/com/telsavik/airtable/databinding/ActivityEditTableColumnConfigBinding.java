/*
 * Binds the views of the table column configuration screen: an add-column button, a RecyclerView
 * of columns and a toolbar, plus the root RelativeLayout. inflate builds the layout and calls
 * bind, which checks the three looked-up children in order and throws naming the first missing
 * one. The container field is not looked up but taken from the root itself.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ActivityEditTableColumnConfigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addNewColumnButton;

  @NonNull
  public final RecyclerView columnsList;

  /**
   * Same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout editTableColumnConfigContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEditTableColumnConfigBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addNewColumnButton, @NonNull RecyclerView columnsList,
      @NonNull RelativeLayout editTableColumnConfigContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addNewColumnButton = addNewColumnButton;
    this.columnsList = columnsList;
    this.editTableColumnConfigContainer = editTableColumnConfigContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTableColumnConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTableColumnConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; addView below does it when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_table_column_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTableColumnConfigBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.add_new_column_button;
      LinearLayout addNewColumnButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewColumnButton == null) {
        break missingId;
      }

      id = R.id.columns_list;
      RecyclerView columnsList = ViewBindings.findChildViewById(rootView, id);
      if (columnsList == null) {
        break missingId;
      }

      // Taken from the root by cast rather than searched for, so it cannot be missing and sets no
      // id. id still holds the columns_list id at this point, which does no harm because a later
      // break can only come from the toolbar check after id is reassigned.
      RelativeLayout editTableColumnConfigContainer = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEditTableColumnConfigBinding((RelativeLayout) rootView, addNewColumnButton,
          columnsList, editTableColumnConfigContainer, toolbar);
    }
    // Only reached by a break, so id is add_new_column_button, columns_list or toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
