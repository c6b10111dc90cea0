/*
 * Holds typed references to one collaborator entry, a FrameLayout root containing an ImageView, a
 * TextView, a CollaboratorProfilePicture and a LinearLayout. Either inflate overload creates the
 * entry and passes its root to bind. bind resolves the four children by ID in order and returns a
 * holder only when none is missing; otherwise it throws with that view's resource name.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.profile.CollaboratorProfilePicture;

public final class CollaboratorColumnDetailItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView collaboratorLabel;

  @NonNull
  public final TextView collaboratorName;

  @NonNull
  public final CollaboratorProfilePicture collaboratorProfilePicture;

  /**
   * labelWrapper is a LinearLayout bound separately from collaboratorLabel, which is looked up on
   * its own ID.
   */
  @NonNull
  public final LinearLayout labelWrapper;

  private CollaboratorColumnDetailItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView collaboratorLabel, @NonNull TextView collaboratorName,
      @NonNull CollaboratorProfilePicture collaboratorProfilePicture,
      @NonNull LinearLayout labelWrapper) {
    this.rootView = rootView;
    this.collaboratorLabel = collaboratorLabel;
    this.collaboratorName = collaboratorName;
    this.collaboratorProfilePicture = collaboratorProfilePicture;
    this.labelWrapper = labelWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollaboratorColumnDetailItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollaboratorColumnDetailItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the entry's own FrameLayout root; with true, inflate would
    // return the parent and bind would receive that instead.
    View root = inflater.inflate(R.layout.collaborator_column_detail_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollaboratorColumnDetailItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run collaborator_label, collaborator_name, collaborator_profile_picture,
    // label_wrapper; id is reassigned before each, so a break reports the first missing view.
    missingId: {
      id = R.id.collaborator_label;
      ImageView collaboratorLabel = ViewBindings.findChildViewById(rootView, id);
      if (collaboratorLabel == null) {
        break missingId;
      }

      id = R.id.collaborator_name;
      TextView collaboratorName = ViewBindings.findChildViewById(rootView, id);
      if (collaboratorName == null) {
        break missingId;
      }

      id = R.id.collaborator_profile_picture;
      // The custom view type is inferred from the assignment; another class under this ID throws
      // ClassCastException instead of counting as missing.
      CollaboratorProfilePicture collaboratorProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (collaboratorProfilePicture == null) {
        break missingId;
      }

      id = R.id.label_wrapper;
      LinearLayout labelWrapper = ViewBindings.findChildViewById(rootView, id);
      if (labelWrapper == null) {
        break missingId;
      }

      return new CollaboratorColumnDetailItemViewBinding((FrameLayout) rootView, collaboratorLabel,
          collaboratorName, collaboratorProfilePicture, labelWrapper);
    }
    // Only reachable through a break, so the resource name looked up here belongs to the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
