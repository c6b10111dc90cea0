/*
 * A component implementing this interface fills the injected fields of a CreateInviteLinkActivity.
 */
package com.telsavik.airtable.activity.collab;

/**
 * Entry point used to inject CreateInviteLinkActivity.
 */
public interface CreateInviteLinkActivity_GeneratedInjector {
  void injectCreateInviteLinkActivity(
      CreateInviteLinkActivity createInviteLinkActivity);
}
