/*
 * Wraps the notification counter layout, a frame root holding one badge count label. Both inflate
 * overloads create the tree and call bind, which requires badge_count_textview. If the label is
 * absent, bind throws a NullPointerException with its resource name; otherwise it wraps the root
 * and label.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class NotificationCounterViewBinding implements ViewBinding {
  @NonNull
  public final TextView badgeCountTextview;

  @NonNull
  private final FrameLayout rootView;

  private NotificationCounterViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView badgeCountTextview) {
    this.rootView = rootView;
    this.badgeCountTextview = badgeCountTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCounterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCounterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached but with parent's layout parameters, then added by hand only
    // when asked. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_counter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCounterViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.badge_count_textview;
      TextView badgeCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (badgeCountTextview == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException after
      // the label was found.
      return new NotificationCounterViewBinding((FrameLayout) rootView, badgeCountTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
