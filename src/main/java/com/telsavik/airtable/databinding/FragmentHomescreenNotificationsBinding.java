/*
 * Holds typed references into an inflated notifications layout: a ConstraintLayout root, five
 * required children, and for one child a nested LayoutLoadingSpinnerBinding. Both inflate
 * overloads end in bind, and callers may also pass an already inflated view straight to bind. bind
 * looks up each child in a fixed order and then either builds the object or throws an exception
 * naming the first id it could not find, so a returned instance has no null fields.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class FragmentHomescreenNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not the raw view: bind wraps the child found under loading_indicator in its own
   * LayoutLoadingSpinnerBinding, so that child must satisfy that binding's own lookups too.
   */
  @NonNull
  public final LayoutLoadingSpinnerBinding loadingIndicator;

  @NonNull
  public final TextView markAllAsReadButton;

  @NonNull
  public final RecyclerView notificationsRecyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  @NonNull
  public final TextView titleContainer;

  private FragmentHomescreenNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLoadingSpinnerBinding loadingIndicator,
      @NonNull TextView markAllAsReadButton, @NonNull RecyclerView notificationsRecyclerview,
      @NonNull SwipeRefreshLayout swipeRefreshContainer, @NonNull TextView titleContainer) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.markAllAsReadButton = markAllAsReadButton;
    this.notificationsRecyclerview = notificationsRecyclerview;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomescreenNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomescreenNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the parent, when given, only supplies layout params.
    // attachToParent may be true only with a non-null parent, because the view is then added
    // through parent.addView below.
    View root = inflater.inflate(R.layout.fragment_homescreen_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomescreenNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // The order of the lookups decides which id is reported. For example, if both
    // notifications_recyclerview and title_container are missing, the block is left at the
    // recycler view lookup, so the message names notifications_recyclerview.
    missingId: {
      id = R.id.loading_indicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      LayoutLoadingSpinnerBinding binding_loadingIndicator = LayoutLoadingSpinnerBinding.bind(loadingIndicator);

      id = R.id.mark_all_as_read_button;
      TextView markAllAsReadButton = ViewBindings.findChildViewById(rootView, id);
      if (markAllAsReadButton == null) {
        break missingId;
      }

      id = R.id.notifications_recyclerview;
      RecyclerView notificationsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRecyclerview == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_container;
      SwipeRefreshLayout swipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshContainer == null) {
        break missingId;
      }

      id = R.id.title_container;
      TextView titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // a ClassCastException here instead of the missing-view error.
      return new FragmentHomescreenNotificationsBinding((ConstraintLayout) rootView,
          binding_loadingIndicator, markAllAsReadButton, notificationsRecyclerview,
          swipeRefreshContainer, titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
