/*
 * A component implements this interface and fills the injected fields of a
 * CreatorPlanPostInviteActivity through its single method.
 */
package com.telsavik.airtable.activity.collab;

/**
 * Entry point through which the component injects a CreatorPlanPostInviteActivity.
 */
public interface CreatorPlanPostInviteActivity_GeneratedInjector {
  void injectCreatorPlanPostInviteActivity(CreatorPlanPostInviteActivity creatorPlanPostInviteActivity);
}
