/*
 * Declares one method that injects dependencies into a given notifications fragment instance.
 */
package com.telsavik.airtable.activity.homescreen.notifications;

public interface HomescreenNotificationsFragment_GeneratedInjector {
  void injectHomescreenNotificationsFragment(HomescreenNotificationsFragment homescreenNotificationsFragment);
}
