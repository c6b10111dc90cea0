/*
 * Holds an inflated empty-search-results layout with a ConstraintLayout root, a TextView and a
 * Button. bind checks the TextView first, then the Button, and throws an exception naming
 * whichever is missing first. The two inflate overloads create the view and then bind it the same
 * way.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class FragmentNoSearchResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noSearchResultsTextView;

  @NonNull
  public final Button resetSearchTermButton;

  private FragmentNoSearchResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noSearchResultsTextView, @NonNull Button resetSearchTermButton) {
    this.rootView = rootView;
    this.noSearchResultsTextView = noSearchResultsTextView;
    this.resetSearchTermButton = resetSearchTermButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_no_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoSearchResultsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // This id is camelCase while reset_search_term_button uses underscores. Renaming either in
      // the layout means renaming the matching R.id reference here.
      id = R.id.noSearchResultsTextView;
      TextView noSearchResultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultsTextView == null) {
        break missingId;
      }

      id = R.id.reset_search_term_button;
      // The result is assigned to a Button, so the view under this id must be a Button or a
      // subclass; a view of another class throws a ClassCastException at this assignment.
      Button resetSearchTermButton = ViewBindings.findChildViewById(rootView, id);
      if (resetSearchTermButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new FragmentNoSearchResultsBinding((ConstraintLayout) rootView, noSearchResultsTextView,
          resetSearchTermButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
