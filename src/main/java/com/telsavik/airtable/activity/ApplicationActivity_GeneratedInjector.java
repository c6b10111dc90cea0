/*
 * Declares the injection entry point that fills an ApplicationActivity's dependencies.
 */
package com.telsavik.airtable.activity;

public interface ApplicationActivity_GeneratedInjector {
  void injectApplicationActivity(ApplicationActivity applicationActivity);
}
