/*
 * Declares the single method through which a ManageWorkspaceCollaboratorsActivity receives its
 * dependencies.
 */
package com.telsavik.airtable.activity.collab;

public interface ManageWorkspaceCollaboratorsActivity_GeneratedInjector {
  void injectManageWorkspaceCollaboratorsActivity(
      ManageWorkspaceCollaboratorsActivity manageWorkspaceCollaboratorsActivity);
}
