/*
 * Declares the single method that receives a LoginActivity to have its dependencies injected.
 */
package com.telsavik.airtable.activity.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
