/*
 * Declares the injection entry point that fills a HelpActivity's dependencies.
 */
package com.telsavik.airtable.activity;

public interface HelpActivity_GeneratedInjector {
  void injectHelpActivity(HelpActivity helpActivity);
}
