/*
 * Gives the view model's class name as a string for the lazy class key; keepFieldType refers to
 * that class by type.
 */
package com.telsavik.airtable.util;

public final class SubstantialUndoableActionSnackbarViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.util.SubstantialUndoableActionSnackbarViewModel";

  static SubstantialUndoableActionSnackbarViewModel keepFieldType;
}
