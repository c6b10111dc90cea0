/*
 * Binds the fragment_application layout to typed fields for a loading container, a record view
 * wrapper, a records-list container, a bottom navigation bar and a top-bar container. inflate
 * builds the tree and calls bind. bind resolves all five ids in field order before calling the
 * private constructor. Any single missing id stops binding with a NullPointerException. Callers
 * reach the views through the fields, and getRoot returns the LinearLayout that holds them.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.airtableviews.AirtableViewWrapper;
import com.telsavik.airtable.component.view.applicationia.navigation.TableViewBottomBar;

public final class FragmentApplicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so whatever sits at R.id.loading_spinner must be a FrameLayout or
   * subclass for the typed lookup to succeed.
   */
  @NonNull
  public final FrameLayout loadingSpinner;

  @NonNull
  public final AirtableViewWrapper recordView;

  @NonNull
  public final FrameLayout recordsListContainer;

  @NonNull
  public final TableViewBottomBar tableViewNavigationBottomBar;

  @NonNull
  public final FrameLayout tableViewNavigationTopBarContainer;

  private FragmentApplicationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout loadingSpinner, @NonNull AirtableViewWrapper recordView,
      @NonNull FrameLayout recordsListContainer,
      @NonNull TableViewBottomBar tableViewNavigationBottomBar,
      @NonNull FrameLayout tableViewNavigationTopBarContainer) {
    this.rootView = rootView;
    this.loadingSpinner = loadingSpinner;
    this.recordView = recordView;
    this.recordsListContainer = recordsListContainer;
    this.tableViewNavigationBottomBar = tableViewNavigationBottomBar;
    this.tableViewNavigationTopBarContainer = tableViewNavigationTopBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout root itself, which is what bind needs.
    // With attach true, it would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // There are five lookups. For example, if loadingSpinner, recordView and recordsListContainer
    // are found but tableViewNavigationBottomBar is not, id holds
    // R.id.table_view_navigation_bottom_bar and the top-bar lookup never runs.
    missingId: {
      id = R.id.loading_spinner;
      FrameLayout loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.record_view;
      AirtableViewWrapper recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.records_list_container;
      FrameLayout recordsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordsListContainer == null) {
        break missingId;
      }

      id = R.id.table_view_navigation_bottom_bar;
      TableViewBottomBar tableViewNavigationBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (tableViewNavigationBottomBar == null) {
        break missingId;
      }

      id = R.id.table_view_navigation_top_bar_container;
      FrameLayout tableViewNavigationTopBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableViewNavigationTopBarContainer == null) {
        break missingId;
      }

      // All five views are known non-null here, which is what the constructor's NonNull parameters
      // require. The LinearLayout cast fails with ClassCastException on any other root type.
      return new FragmentApplicationBinding((LinearLayout) rootView, loadingSpinner, recordView,
          recordsListContainer, tableViewNavigationBottomBar, tableViewNavigationTopBarContainer);
    }
    // The exception is always thrown after a failed lookup; bind has no path that returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
