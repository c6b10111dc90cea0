/*
 * Hilt entry point whose single method fills LoginActivity's @Inject fields.
 */
package com.telsavik.airtable.activity;

public interface LoginActivity_GeneratedInjector {
    public abstract void injectLoginActivity(LoginActivity loginActivity);
}
