/*
 * Binds a navigation layout with no root of its own that holds an add-table LinearLayout, a
 * divider and a RecyclerView of tables. inflate puts these children directly into the given parent
 * and then binds that parent, so the parent becomes the root. bind throws if any of the three
 * children is missing, naming the first one not found.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ViewSwitcherNavigationViewBinding implements ViewBinding {
  /**
   * Holds the parent that received the children, typed as View because any container can serve.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout addTableCta;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView tablesListView;

  private ViewSwitcherNavigationViewBinding(@NonNull View rootView,
      @NonNull LinearLayout addTableCta, @NonNull View divider,
      @NonNull RecyclerView tablesListView) {
    this.rootView = rootView;
    this.addTableCta = addTableCta;
    this.divider = divider;
    this.tablesListView = tablesListView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitcherNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The children must have a container, so a null parent is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the children to parent right away; calling this again on the same parent adds a
    // second set.
    inflater.inflate(R.layout.view_switcher_navigation_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSwitcherNavigationViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run add_table_cta, divider, tables_list_view, and the first null breaks out with id
    // still set to that view.
    missingId: {
      id = R.id.add_table_cta;
      LinearLayout addTableCta = ViewBindings.findChildViewById(rootView, id);
      if (addTableCta == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tables_list_view;
      RecyclerView tablesListView = ViewBindings.findChildViewById(rootView, id);
      if (tablesListView == null) {
        break missingId;
      }

      // The RecyclerView field is set only when all three children are found.
      return new ViewSwitcherNavigationViewBinding(rootView, addTableCta, divider, tablesListView);
    }
    // The resource name gives a readable id in the message; an id with no name makes
    // getResourceName throw its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
