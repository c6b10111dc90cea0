/*
 * Maps the activity_manage_application_collaborators layout onto eleven public final fields plus a
 * private RelativeLayout root. Construction runs from inflate to bind to the private constructor.
 * bind checks every id in a fixed order and stops at the first absent one. Three fields use
 * app-specific view classes, so the layout must declare those exact classes for the assignments in
 * bind to succeed.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.telsavik.airtable.component.view.CollaboratorsOverviewRowView;
import com.telsavik.airtable.component.view.ComposeBannerView;

public final class ActivityManageApplicationCollaboratorsBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the children, it is not exposed as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AddNewCollaboratorItem addNewCollaborator;

  @NonNull
  public final CollaboratorsOverviewRowView applicationCollaboratorsRow;

  @NonNull
  public final LinearLayout applicationInviteLinksSection;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final LinearLayout collaboratorsList;

  @NonNull
  public final LinearLayout createInviteLinkRow;

  @NonNull
  public final LinearLayout inviteLinksList;

  /**
   * bind assigns whatever view carries restricted_license_banner to this field, so that view must
   * be a ComposeBannerView.
   */
  @NonNull
  public final ComposeBannerView restrictedLicenseBanner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView workspaceCollaboratorsHeader;

  @NonNull
  public final TextView workspaceCollaboratorsText;

  /**
   * Private so that instances come only from bind, after all eleven lookups have succeeded.
   */
  private ActivityManageApplicationCollaboratorsBinding(@NonNull RelativeLayout rootView,
      @NonNull AddNewCollaboratorItem addNewCollaborator,
      @NonNull CollaboratorsOverviewRowView applicationCollaboratorsRow,
      @NonNull LinearLayout applicationInviteLinksSection, @NonNull ImageView chevron,
      @NonNull LinearLayout collaboratorsList, @NonNull LinearLayout createInviteLinkRow,
      @NonNull LinearLayout inviteLinksList,
      @NonNull ComposeBannerView restrictedLicenseBanner, @NonNull Toolbar toolbar,
      @NonNull TextView workspaceCollaboratorsHeader,
      @NonNull TextView workspaceCollaboratorsText) {
    this.rootView = rootView;
    this.addNewCollaborator = addNewCollaborator;
    this.applicationCollaboratorsRow = applicationCollaboratorsRow;
    this.applicationInviteLinksSection = applicationInviteLinksSection;
    this.chevron = chevron;
    this.collaboratorsList = collaboratorsList;
    this.createInviteLinkRow = createInviteLinkRow;
    this.inviteLinksList = inviteLinksList;
    this.restrictedLicenseBanner = restrictedLicenseBanner;
    this.toolbar = toolbar;
    this.workspaceCollaboratorsHeader = workspaceCollaboratorsHeader;
    this.workspaceCollaboratorsText = workspaceCollaboratorsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageApplicationCollaboratorsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, leaving the caller to place getRoot()
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageApplicationCollaboratorsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the binding is built from the layout's own root. When
    // attachToParent is set, the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_manage_application_collaborators, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageApplicationCollaboratorsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after any break, it names the view that was
    // missing. The eleven lookups run in the order below, and none is retried.
    missingId: {
      id = R.id.add_new_collaborator;
      // findChildViewById searches below rootView and returns null when nothing carries the id;
      // the null check is what routes to the error path.
      AddNewCollaboratorItem addNewCollaborator = ViewBindings.findChildViewById(rootView, id);
      if (addNewCollaborator == null) {
        break missingId;
      }

      id = R.id.application_collaborators_row;
      CollaboratorsOverviewRowView applicationCollaboratorsRow = ViewBindings.findChildViewById(rootView, id);
      if (applicationCollaboratorsRow == null) {
        break missingId;
      }

      id = R.id.application_invite_links_section;
      LinearLayout applicationInviteLinksSection = ViewBindings.findChildViewById(rootView, id);
      if (applicationInviteLinksSection == null) {
        break missingId;
      }

      // A view with the chevron id that is not an ImageView fails with ClassCastException rather
      // than the missing-view error.
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.collaborators_list;
      LinearLayout collaboratorsList = ViewBindings.findChildViewById(rootView, id);
      if (collaboratorsList == null) {
        break missingId;
      }

      id = R.id.create_invite_link_row;
      LinearLayout createInviteLinkRow = ViewBindings.findChildViewById(rootView, id);
      if (createInviteLinkRow == null) {
        break missingId;
      }

      id = R.id.invite_links_list;
      LinearLayout inviteLinksList = ViewBindings.findChildViewById(rootView, id);
      if (inviteLinksList == null) {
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

      id = R.id.workspace_collaborators_text;
      TextView workspaceCollaboratorsText = ViewBindings.findChildViewById(rootView, id);
      if (workspaceCollaboratorsText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching the type getRoot
      // declares.
      return new ActivityManageApplicationCollaboratorsBinding((RelativeLayout) rootView,
          addNewCollaborator, applicationCollaboratorsRow, applicationInviteLinksSection, chevron,
          collaboratorsList, createInviteLinkRow, inviteLinksList, restrictedLicenseBanner, toolbar,
          workspaceCollaboratorsHeader, workspaceCollaboratorsText);
    }
    // Example: if the first ten views resolve and workspace_collaborators_text is absent, id
    // equals R.id.workspace_collaborators_text and the thrown message ends with
    // id/workspace_collaborators_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
