/*
 * Gives typed access to the views of the fragment_views_list layout under a FrameLayout root: a
 * filter EditText with clear and settings buttons, a RecyclerView list, a loading spinner and an
 * error message. Both inflate overloads end in bind, the only way to build an instance. bind
 * checks six IDs in a fixed order and throws at the first one absent, so a binding always has all
 * six views.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telsavik.airtable.R;

/**
 * Every view field is non-null and final once bind returns. Showing or hiding the spinner, the
 * error text or the list is left to the code holding the binding.
 */
public final class FragmentViewsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ImageButton viewsListFilterClearButton;

  @NonNull
  public final EditText viewsListFilterEdittext;

  @NonNull
  public final ImageButton viewsListFilterSettingsButton;

  @NonNull
  public final RecyclerView viewsListRecyclerView;

  private FragmentViewsListBinding(@NonNull FrameLayout rootView, @NonNull TextView errorMessage, @NonNull ProgressBar loadingSpinner, @NonNull ImageButton viewsListFilterClearButton, @NonNull EditText viewsListFilterEdittext, @NonNull ImageButton viewsListFilterSettingsButton, @NonNull RecyclerView viewsListRecyclerView) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.loadingSpinner = loadingSpinner;
    this.viewsListFilterClearButton = viewsListFilterClearButton;
    this.viewsListFilterEdittext = viewsListFilterEdittext;
    this.viewsListFilterSettingsButton = viewsListFilterSettingsButton;
    this.viewsListRecyclerView = viewsListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the FrameLayout root that bind needs.
    // A later addView with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_views_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewsListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding its ID. For example, a layout lacking
    // views_list_filter_edittext passes the first three checks, and the exception names that ID.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.views_list_filter_clear_button;
      ImageButton viewsListFilterClearButton = ViewBindings.findChildViewById(rootView, id);
      if (viewsListFilterClearButton == null) {
        break missingId;
      }

      id = R.id.views_list_filter_edittext;
      EditText viewsListFilterEdittext = ViewBindings.findChildViewById(rootView, id);
      if (viewsListFilterEdittext == null) {
        break missingId;
      }

      id = R.id.views_list_filter_settings_button;
      ImageButton viewsListFilterSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewsListFilterSettingsButton == null) {
        break missingId;
      }

      id = R.id.views_list_recycler_view;
      RecyclerView viewsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewsListRecyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type throws
      // ClassCastException here.
      return new FragmentViewsListBinding((FrameLayout) rootView, errorMessage, loadingSpinner, viewsListFilterClearButton, viewsListFilterEdittext, viewsListFilterSettingsButton, viewsListRecyclerView);
    }
    // Only a break reaches this line. The resource name of the last ID tried becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
