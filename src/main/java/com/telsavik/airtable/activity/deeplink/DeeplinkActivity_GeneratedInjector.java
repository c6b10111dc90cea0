/*
 * Declares the hook through which DeeplinkActivity receives its injected members.
 */
package com.telsavik.airtable.activity.deeplink;

public interface DeeplinkActivity_GeneratedInjector {
  void injectDeeplinkActivity(DeeplinkActivity deeplinkActivity);
}
