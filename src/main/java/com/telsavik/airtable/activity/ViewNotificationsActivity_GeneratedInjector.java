/*
 * Declares the injection entry point that fills a ViewNotificationsActivity's dependencies.
 */
package com.telsavik.airtable.activity;

public interface ViewNotificationsActivity_GeneratedInjector {
  void injectViewNotificationsActivity(ViewNotificationsActivity viewNotificationsActivity);
}
