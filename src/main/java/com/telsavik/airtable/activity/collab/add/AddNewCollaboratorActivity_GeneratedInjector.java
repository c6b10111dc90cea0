/*
 * Lets a Dagger component fill the fields of an AddNewCollaboratorActivity.
 */
package com.telsavik.airtable.activity.collab.add;

public interface AddNewCollaboratorActivity_GeneratedInjector {
  void injectAddNewCollaboratorActivity(AddNewCollaboratorActivity addNewCollaboratorActivity);
}
