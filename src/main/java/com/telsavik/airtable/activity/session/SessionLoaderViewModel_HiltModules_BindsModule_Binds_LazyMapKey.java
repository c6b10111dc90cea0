/*
 * Holds the fully qualified class name that serves as the lazy map key for BindsModule's entry, so
 * the key is a string rather than a Class object.
 */
package com.telsavik.airtable.activity.session;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SessionLoaderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.activity.session.SessionLoaderViewModel";

  static SessionLoaderViewModel keepFieldType;
}
