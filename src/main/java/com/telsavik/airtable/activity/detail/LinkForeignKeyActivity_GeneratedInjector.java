/*
 * Declares one method that injects the dependencies of a LinkForeignKeyActivity.
 */
package com.telsavik.airtable.activity.detail;

public interface LinkForeignKeyActivity_GeneratedInjector {
  void injectLinkForeignKeyActivity(LinkForeignKeyActivity linkForeignKeyActivity);
}
