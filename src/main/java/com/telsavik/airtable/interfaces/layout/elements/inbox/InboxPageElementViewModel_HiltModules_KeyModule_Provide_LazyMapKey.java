/*
 * Records, as a string, the fully qualified class name used as the lazy map key for the key-set
 * entry; it matches the binding entry's key string.
 */
package com.telsavik.airtable.interfaces.layout.elements.inbox;

public final class InboxPageElementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.inbox.InboxPageElementViewModel";

  static InboxPageElementViewModel keepFieldType;
}
