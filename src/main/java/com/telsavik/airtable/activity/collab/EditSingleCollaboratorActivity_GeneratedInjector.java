/*
 * Declares the one method through which the Hilt component fills an
 * EditSingleCollaboratorActivity's injected fields.
 */
package com.telsavik.airtable.activity.collab;

/**
 * Entry point through which the component injects an EditSingleCollaboratorActivity.
 */
public interface EditSingleCollaboratorActivity_GeneratedInjector {
  void injectEditSingleCollaboratorActivity(EditSingleCollaboratorActivity editSingleCollaboratorActivity);
}
