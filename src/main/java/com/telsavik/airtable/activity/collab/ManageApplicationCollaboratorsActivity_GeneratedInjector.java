/*
 * Declares the one method through which the Hilt component fills a
 * ManageApplicationCollaboratorsActivity's injected fields.
 */
package com.telsavik.airtable.activity.collab;

/**
 * Entry point used to inject ManageApplicationCollaboratorsActivity.
 */
public interface ManageApplicationCollaboratorsActivity_GeneratedInjector {
  void injectManageApplicationCollaboratorsActivity(
      ManageApplicationCollaboratorsActivity manageApplicationCollaboratorsActivity);
}
