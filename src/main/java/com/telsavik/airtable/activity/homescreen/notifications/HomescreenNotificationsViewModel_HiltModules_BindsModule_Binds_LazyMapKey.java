/*
 * Names, as a string, the view model class that keys the BindsModule map entry. keepFieldType only
 * references that type.
 */
package com.telsavik.airtable.activity.homescreen.notifications;

public final class HomescreenNotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.activity.homescreen.notifications.HomescreenNotificationsViewModel";

  static HomescreenNotificationsViewModel keepFieldType;
}
