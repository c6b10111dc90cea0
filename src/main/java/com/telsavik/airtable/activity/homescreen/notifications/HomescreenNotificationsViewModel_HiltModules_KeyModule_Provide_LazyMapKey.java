/*
 * Names, as a string, the view model class that keys the KeyModule key-set entry. keepFieldType
 * only references that type.
 */
package com.telsavik.airtable.activity.homescreen.notifications;

public final class HomescreenNotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.activity.homescreen.notifications.HomescreenNotificationsViewModel";

  static HomescreenNotificationsViewModel keepFieldType;
}
