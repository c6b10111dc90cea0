/*
 * Binds the activity_manage_workspace_collaborators layout: a RelativeLayout root with six
 * required children, among them a custom add-collaborator item, a banner view and a list
 * container. inflate hands the inflated root to bind, which finds each child by id in turn and
 * only then constructs the instance. The public fields are therefore never null on a returned
 * object. A missing child ends in a NullPointerException naming that child's id.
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
import com.telsavik.airtable.component.view.AddNewCollaboratorItem;
import com.telsavik.airtable.component.view.ComposeBannerView;

public final class ActivityManageWorkspaceCollaboratorsBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which is declared to return RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AddNewCollaboratorItem addNewCollaborator;

  @NonNull
  public final LinearLayout collaboratorsList;

  @NonNull
  public final TextView manageCollaboratorsText;

  @NonNull
  public final ComposeBannerView restrictedLicenseBanner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView workspaceCollaboratorsHeader;

  /**
   * Only bind calls this constructor, once every lookup has produced a non-null view.
   */
  private ActivityManageWorkspaceCollaboratorsBinding(@NonNull RelativeLayout rootView,
      @NonNull AddNewCollaboratorItem addNewCollaborator,
      @NonNull LinearLayout collaboratorsList, @NonNull TextView manageCollaboratorsText,
      @NonNull ComposeBannerView restrictedLicenseBanner, @NonNull Toolbar toolbar,
      @NonNull TextView workspaceCollaboratorsHeader) {
    this.rootView = rootView;
    this.addNewCollaborator = addNewCollaborator;
    this.collaboratorsList = collaboratorsList;
    this.manageCollaboratorsText = manageCollaboratorsText;
    this.restrictedLicenseBanner = restrictedLicenseBanner;
    this.toolbar = toolbar;
    this.workspaceCollaboratorsHeader = workspaceCollaboratorsHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageWorkspaceCollaboratorsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageWorkspaceCollaboratorsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return the parent instead of the layout root,
    // so attaching by hand keeps bind working on the root. A true flag with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_manage_workspace_collaborators, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageWorkspaceCollaboratorsBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed, and the code after the block reports it. If
    // several of the six are missing, only the first one is named.
    missingId: {
      id = R.id.add_new_collaborator;
      // The assignment to a custom type casts the found view, so a mismatched class in the layout
      // throws ClassCastException instead of breaking out.
      AddNewCollaboratorItem addNewCollaborator = ViewBindings.findChildViewById(rootView, id);
      if (addNewCollaborator == null) {
        break missingId;
      }

      id = R.id.collaborators_list;
      LinearLayout collaboratorsList = ViewBindings.findChildViewById(rootView, id);
      if (collaboratorsList == null) {
        break missingId;
      }

      id = R.id.manage_collaborators_text;
      TextView manageCollaboratorsText = ViewBindings.findChildViewById(rootView, id);
      if (manageCollaboratorsText == null) {
        break missingId;
      }

      id = R.id.restricted_license_banner;
      ComposeBannerView restrictedLicenseBanner = ViewBindings.findChildViewById(rootView, id);
      if (restrictedLicenseBanner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.workspace_collaborators_header;
      TextView workspaceCollaboratorsHeader = ViewBindings.findChildViewById(rootView, id);
      if (workspaceCollaboratorsHeader == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ActivityManageWorkspaceCollaboratorsBinding((RelativeLayout) rootView,
          addNewCollaborator, collaboratorsList, manageCollaboratorsText, restrictedLicenseBanner,
          toolbar, workspaceCollaboratorsHeader);
    }
    // getResourceName gives the full entry name, so a missing toolbar yields a message ending in
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
