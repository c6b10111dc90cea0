/*
 * Binds the activity_edit_workspace_metadata layout, rooted in a RelativeLayout, to seven typed
 * view fields. inflate produces the view tree and hands it to bind, which looks up each child by
 * id in a fixed order. bind builds the binding only once all seven are found; otherwise it throws
 * with the name of the first missing id.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.common.ui.views.NoUnderlineEditText;
import com.telsavik.airtable.component.view.CollaboratorsOverviewRowView;

/**
 * Instances keep the references found at bind time and nothing here queries the tree again, so
 * views swapped into the hierarchy later are not reflected in these fields.
 */
public final class ActivityEditWorkspaceMetadataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deleteWorkspace;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView workspaceCollaboratorsHeader;

  @NonNull
  public final CollaboratorsOverviewRowView workspaceCollaboratorsRow;

  @NonNull
  public final NoUnderlineEditText workspaceNameEditText;

  @NonNull
  public final TextView workspaceNameError;

  @NonNull
  public final TextView workspaceNameHeader;

  private ActivityEditWorkspaceMetadataBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deleteWorkspace, @NonNull Toolbar toolbar,
      @NonNull TextView workspaceCollaboratorsHeader,
      @NonNull CollaboratorsOverviewRowView workspaceCollaboratorsRow,
      @NonNull NoUnderlineEditText workspaceNameEditText, @NonNull TextView workspaceNameError,
      @NonNull TextView workspaceNameHeader) {
    this.rootView = rootView;
    this.deleteWorkspace = deleteWorkspace;
    this.toolbar = toolbar;
    this.workspaceCollaboratorsHeader = workspaceCollaboratorsHeader;
    this.workspaceCollaboratorsRow = workspaceCollaboratorsRow;
    this.workspaceNameEditText = workspaceNameEditText;
    this.workspaceNameError = workspaceNameError;
    this.workspaceNameHeader = workspaceNameHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any parent, so the root carries no parent-derived layout params.
   */
  @NonNull
  public static ActivityEditWorkspaceMetadataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditWorkspaceMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout root instead of parent;
    // attaching is then done by hand, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_edit_workspace_metadata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditWorkspaceMetadataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label lets any failed lookup skip straight to the error code below, with id still
    // holding the id that failed; a successful pass returns from inside the block and never
    // reaches that code.
    missingId: {
      id = R.id.delete_workspace;
      TextView deleteWorkspace = ViewBindings.findChildViewById(rootView, id);
      if (deleteWorkspace == null) {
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

      id = R.id.workspace_collaborators_row;
      CollaboratorsOverviewRowView workspaceCollaboratorsRow = ViewBindings.findChildViewById(rootView, id);
      if (workspaceCollaboratorsRow == null) {
        break missingId;
      }

      id = R.id.workspace_name_edit_text;
      NoUnderlineEditText workspaceNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (workspaceNameEditText == null) {
        break missingId;
      }

      id = R.id.workspace_name_error;
      TextView workspaceNameError = ViewBindings.findChildViewById(rootView, id);
      if (workspaceNameError == null) {
        break missingId;
      }

      id = R.id.workspace_name_header;
      TextView workspaceNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (workspaceNameHeader == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has passed, so a missing child is reported
      // before a root of the wrong type surfaces as ClassCastException.
      return new ActivityEditWorkspaceMetadataBinding((RelativeLayout) rootView, deleteWorkspace,
          toolbar, workspaceCollaboratorsHeader, workspaceCollaboratorsRow, workspaceNameEditText,
          workspaceNameError, workspaceNameHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resolved name; for example, when only the last
    // lookup fails, the message ends in id/workspace_name_header.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
