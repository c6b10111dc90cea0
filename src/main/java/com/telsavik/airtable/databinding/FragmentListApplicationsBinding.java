/*
 * Holds an inflated applications layout with a FrameLayout root and three required children: a
 * RecyclerView under applications_list, a ProgressBar under loading_spinner and a ComposeView
 * under search_bar_container. Both inflate overloads funnel into bind. bind checks the children in
 * that order and throws an exception for the first one absent, so the message always names a
 * single id even when several are gone.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class FragmentListApplicationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView applicationsList;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ComposeView searchBarContainer;

  private FragmentListApplicationsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView applicationsList, @NonNull ProgressBar loadingSpinner,
      @NonNull ComposeView searchBarContainer) {
    this.rootView = rootView;
    this.applicationsList = applicationsList;
    this.loadingSpinner = loadingSpinner;
    this.searchBarContainer = searchBarContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListApplicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added with parent.addView
    // below rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_list_applications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListApplicationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.applications_list;
      RecyclerView applicationsList = ViewBindings.findChildViewById(rootView, id);
      if (applicationsList == null) {
        break missingId;
      }

      // The template gallery binding uses this same loading_spinner id. The lookup starts from
      // this rootView, so it finds only the spinner inside this layout.
      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.search_bar_container;
      ComposeView searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      return new FragmentListApplicationsBinding((FrameLayout) rootView, applicationsList,
          loadingSpinner, searchBarContainer);
    }
    // If only search_bar_container is missing, id still holds that value after the first two
    // lookups succeed, and the message ends in its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
