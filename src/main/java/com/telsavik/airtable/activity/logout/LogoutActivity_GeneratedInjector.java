/*
 * Declares one method through which a component injects a LogoutActivity's fields.
 */
package com.telsavik.airtable.activity.logout;

public interface LogoutActivity_GeneratedInjector {
  void injectLogoutActivity(LogoutActivity logoutActivity);
}
