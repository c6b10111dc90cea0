/*
 * Records, as a string, the fully qualified class name that serves as the lazy map key for the
 * binding entry.
 */
package com.telsavik.airtable.interfaces.layout.elements.inbox;

public final class InboxPageElementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.inbox.InboxPageElementViewModel";

  /**
   * Refers to the view model type only by its declaration and is never assigned here.
   */
  static InboxPageElementViewModel keepFieldType;
}
