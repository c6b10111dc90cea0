/*
 * Declares the hook through which a component injects SelectTimeZoneActivity's fields.
 */
package com.telsavik.airtable.activity.metadata.datetime;

public interface SelectTimeZoneActivity_GeneratedInjector {
  void injectSelectTimeZoneActivity(SelectTimeZoneActivity selectTimeZoneActivity);
}
