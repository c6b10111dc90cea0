/*
 * Binds the views of the screen for editing one collaborator, from name and email to the
 * permission picker, license notices and remove action, to typed fields. inflate creates the
 * layout's views and calls bind. bind looks up ten required children under the root in a fixed
 * order and builds an instance only when every one is found. The RelativeLayout root is held
 * privately for getRoot, while the children are public final fields, so callers read views
 * straight off the binding after construction.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.ComposeBannerView;
import com.telsavik.airtable.component.view.profile.CollaboratorProfilePicture;

public final class ActivityEditSingleCollaboratorBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the cast in bind guarantees it is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutPermissionLevels;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView permissionLevelHeader;

  @NonNull
  public final LinearLayout permissionLevelPickerLayout;

  @NonNull
  public final CollaboratorProfilePicture profilePicture;

  @NonNull
  public final TextView removeCollaborator;

  /**
   * Field types are fixed here, so a view with the right id but another class fails with
   * ClassCastException in bind rather than being stored.
   */
  @NonNull
  public final ComposeBannerView restrictedLicenseBanner;

  @NonNull
  public final TextView restrictedLicenseNotice;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEditSingleCollaboratorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutPermissionLevels, @NonNull TextView email, @NonNull TextView name,
      @NonNull TextView permissionLevelHeader,
      @NonNull LinearLayout permissionLevelPickerLayout,
      @NonNull CollaboratorProfilePicture profilePicture, @NonNull TextView removeCollaborator,
      @NonNull ComposeBannerView restrictedLicenseBanner,
      @NonNull TextView restrictedLicenseNotice, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aboutPermissionLevels = aboutPermissionLevels;
    this.email = email;
    this.name = name;
    this.permissionLevelHeader = permissionLevelHeader;
    this.permissionLevelPickerLayout = permissionLevelPickerLayout;
    this.profilePicture = profilePicture;
    this.removeCollaborator = removeCollaborator;
    this.restrictedLicenseBanner = restrictedLicenseBanner;
    this.restrictedLicenseNotice = restrictedLicenseNotice;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSingleCollaboratorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSingleCollaboratorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root instead of the parent, which bind
    // needs; parent is still passed so the root gets layout params from it, and addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.activity_edit_single_collaborator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSingleCollaboratorBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Ten lookups run in field order; the first null one ends the block with id set to that view's
    // id, so later missing views go unreported.
    missingId: {
      id = R.id.about_permission_levels;
      TextView aboutPermissionLevels = ViewBindings.findChildViewById(rootView, id);
      if (aboutPermissionLevels == null) {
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

      id = R.id.permission_level_header;
      TextView permissionLevelHeader = ViewBindings.findChildViewById(rootView, id);
      if (permissionLevelHeader == null) {
        break missingId;
      }

      id = R.id.permission_level_picker_layout;
      LinearLayout permissionLevelPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLevelPickerLayout == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      CollaboratorProfilePicture profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.remove_collaborator;
      TextView removeCollaborator = ViewBindings.findChildViewById(rootView, id);
      if (removeCollaborator == null) {
        break missingId;
      }

      id = R.id.restricted_license_banner;
      ComposeBannerView restrictedLicenseBanner = ViewBindings.findChildViewById(rootView, id);
      if (restrictedLicenseBanner == null) {
        break missingId;
      }

      id = R.id.restricted_license_notice;
      TextView restrictedLicenseNotice = ViewBindings.findChildViewById(rootView, id);
      if (restrictedLicenseNotice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all lookups found a view; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityEditSingleCollaboratorBinding((RelativeLayout) rootView,
          aboutPermissionLevels, email, name, permissionLevelHeader, permissionLevelPickerLayout,
          profilePicture, removeCollaborator, restrictedLicenseBanner, restrictedLicenseNotice,
          toolbar);
    }
    // Turns the failed id back into its resource name so the message names the view the layout is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
