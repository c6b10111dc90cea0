/*
 * Binds the view row layout, exposing seven children, including a CollaboratorProfilePicture,
 * beside a ConstraintLayout root. inflate loads R.layout.viewholder_table_view_switcher_view_row
 * and hands the root to bind. bind looks up each child in a fixed order and builds the object only
 * after all succeed. A failed lookup ends in a NullPointerException naming the first missing ID.
 * The IDs locked_view_icon and overflow_imageview also appear in other bindings, but each bind
 * searches only below its own root, so they cannot pick up another layout's views.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.profile.CollaboratorProfilePicture;

public final class ViewholderTableViewSwitcherViewRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lockedViewIcon;

  @NonNull
  public final ImageView overflowImageview;

  @NonNull
  public final LinearLayout personalViewOwnerContainer;

  /**
   * Typed as the app's own view class; bind assigns the lookup result to this type, so a view with
   * that ID of another class fails with a ClassCastException at the assignment.
   */
  @NonNull
  public final CollaboratorProfilePicture personalViewOwnerIcon;

  @NonNull
  public final TextView personalViewOwnerName;

  @NonNull
  public final TextView viewName;

  @NonNull
  public final ImageView viewTypeImageview;

  private ViewholderTableViewSwitcherViewRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lockedViewIcon, @NonNull ImageView overflowImageview,
      @NonNull LinearLayout personalViewOwnerContainer,
      @NonNull CollaboratorProfilePicture personalViewOwnerIcon,
      @NonNull TextView personalViewOwnerName, @NonNull TextView viewName,
      @NonNull ImageView viewTypeImageview) {
    this.rootView = rootView;
    this.lockedViewIcon = lockedViewIcon;
    this.overflowImageview = overflowImageview;
    this.personalViewOwnerContainer = personalViewOwnerContainer;
    this.personalViewOwnerIcon = personalViewOwnerIcon;
    this.personalViewOwnerName = personalViewOwnerName;
    this.viewName = viewName;
    this.viewTypeImageview = viewTypeImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderTableViewSwitcherViewRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the row is left detached and takes its layout params from its own layout
    // file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderTableViewSwitcherViewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's root comes back rather than the parent; the parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.viewholder_table_view_switcher_view_row, parent, false);
    // Attaching by hand means attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderTableViewSwitcherViewRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.locked_view_icon;
      // Order matters for the report: if overflow_imageview and view_name are both absent, the
      // lookup stops at overflow_imageview and only that ID is named.
      ImageView lockedViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockedViewIcon == null) {
        break missingId;
      }

      id = R.id.overflow_imageview;
      ImageView overflowImageview = ViewBindings.findChildViewById(rootView, id);
      if (overflowImageview == null) {
        break missingId;
      }

      id = R.id.personal_view_owner_container;
      LinearLayout personalViewOwnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalViewOwnerContainer == null) {
        break missingId;
      }

      id = R.id.personal_view_owner_icon;
      // The lookup is generic, so it returns whatever view carries this ID, and the cast to
      // CollaboratorProfilePicture happens on this assignment.
      CollaboratorProfilePicture personalViewOwnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (personalViewOwnerIcon == null) {
        break missingId;
      }

      id = R.id.personal_view_owner_name;
      TextView personalViewOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (personalViewOwnerName == null) {
        break missingId;
      }

      id = R.id.view_name;
      TextView viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_type_imageview;
      ImageView viewTypeImageview = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeImageview == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the root must be a
      // ConstraintLayout for the cast to succeed.
      return new ViewholderTableViewSwitcherViewRowBinding((ConstraintLayout) rootView,
          lockedViewIcon, overflowImageview, personalViewOwnerContainer, personalViewOwnerIcon,
          personalViewOwnerName, viewName, viewTypeImageview);
    }
    // Converts the integer left in id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
