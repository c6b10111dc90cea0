/*
 * Turns the collaborator list item layout into typed fields. The inflate methods build the view
 * tree from R.layout.collaborator_list_item and pass its root to bind. bind looks up the edit
 * icon, email, name, profile picture and license warning icon and stores them, with the root, in
 * final fields. Callers can inflate a fresh item or bind a view that already exists, then read the
 * public fields instead of searching the tree again. bind checks the children in a fixed order and
 * stops at the first missing one, so a binding is returned only when all five were found.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.profile.CollaboratorProfilePicture;

public final class CollaboratorListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView name;

  @NonNull
  public final CollaboratorProfilePicture profilePicture;

  @NonNull
  public final ImageView restrictedLicenseWarningIcon;

  /**
   * Private, so instances come only from bind, which has already checked that each child view is
   * non-null.
   */
  private CollaboratorListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editIcon, @NonNull TextView email, @NonNull TextView name,
      @NonNull CollaboratorProfilePicture profilePicture,
      @NonNull ImageView restrictedLicenseWarningIcon) {
    this.rootView = rootView;
    this.editIcon = editIcon;
    this.email = email;
    this.name = name;
    this.profilePicture = profilePicture;
    this.restrictedLicenseWarningIcon = restrictedLicenseWarningIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollaboratorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container against which to resolve the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollaboratorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true. The parent is then used only to
    // resolve layout params, and the next lines add the view by hand.
    View root = inflater.inflate(R.layout.collaborator_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollaboratorListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // A failed lookup breaks out to the throw below with id still naming that view; success
    // returns from inside the block. For example, if name is absent, id equals R.id.name when the
    // block exits, and the message names that resource.
    missingId: {
      id = R.id.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      CollaboratorProfilePicture profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.restricted_license_warning_icon;
      ImageView restrictedLicenseWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (restrictedLicenseWarningIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CollaboratorListItemBinding((ConstraintLayout) rootView, editIcon, email, name,
          profilePicture, restrictedLicenseWarningIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
