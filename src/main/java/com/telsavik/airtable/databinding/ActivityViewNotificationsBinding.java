/*
 * Gives typed access to the two required views of the activity_view_notifications layout: a
 * FragmentContainerView for the notifications content and a Toolbar, under a LinearLayout root.
 * Both inflate overloads end in bind. bind finds the container first, then the toolbar, and throws
 * naming whichever is missing first.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telsavik.airtable.R;

/**
 * Binds the activity_view_notifications layout: the toolbar above the notifications list.
 */
public final class ActivityViewNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView notificationsFragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityViewNotificationsBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView notificationsFragmentContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.notificationsFragmentContainer = notificationsFragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. Attaching happens below
    // only on request, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_view_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives both lookups one error path. id records the ID being tried, so the
    // message names the missing view.
    missingId: {
      id = R.id.notifications_fragment_container;
      FragmentContainerView notificationsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException even though
      // both views were found.
      return new ActivityViewNotificationsBinding((LinearLayout) rootView, notificationsFragmentContainer, toolbar);
    }
    // getResourceName turns the ID of the failed lookup into a readable name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
