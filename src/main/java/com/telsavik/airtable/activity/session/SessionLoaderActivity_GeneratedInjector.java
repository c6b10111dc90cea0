/*
 * Declares the method Hilt's component calls to fill a SessionLoaderActivity's injected fields.
 */
package com.telsavik.airtable.activity.session;

public interface SessionLoaderActivity_GeneratedInjector {
  void injectSessionLoaderActivity(SessionLoaderActivity sessionLoaderActivity);
}
