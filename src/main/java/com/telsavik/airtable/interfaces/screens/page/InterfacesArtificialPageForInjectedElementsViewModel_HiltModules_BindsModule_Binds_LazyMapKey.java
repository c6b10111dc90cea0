/*
 * Holds the BindsModule map entry's lazy class key as a string equal to the view model's fully
 * qualified class name.
 */
package com.telsavik.airtable.interfaces.screens.page;

public final class InterfacesArtificialPageForInjectedElementsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InterfacesArtificialPageForInjectedElementsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.screens.page.InterfacesArtificialPageForInjectedElementsViewModel";
}
