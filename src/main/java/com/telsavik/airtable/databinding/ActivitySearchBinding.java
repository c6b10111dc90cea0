/*
 * Gives typed access to the four required views of the activity_search layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind looks up each ID in a fixed order and
 * either builds the binding or throws, naming the first view it could not find. The constructor is
 * private, so bind is the only way to get an instance.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.search.ui.SearchBar;

/**
 * Binds the activity_search layout: the search bar with its cancel button, and the result and overlay containers.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final SearchBar searchBar;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton, @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout overlayContainer, @NonNull SearchBar searchBar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.fragmentContainer = fragmentContainer;
    this.overlayContainer = overlayContainer;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout's own root rather than the parent.
    // Attaching is done separately below, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path. id always holds the
    // ID just tried, so the message names the missing view, for example cancel_button if the first
    // lookup fails.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.overlay_container;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException even when every ID was found.
      return new ActivitySearchBinding((LinearLayout) rootView, cancelButton, fragmentContainer, overlayContainer, searchBar);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
