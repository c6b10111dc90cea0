/*
 * Pairs a string key naming the snackbar view model class with an unassigned static field of that
 * type.
 */
package com.telsavik.airtable.util;

public final class SubstantialUndoableActionSnackbarViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SubstantialUndoableActionSnackbarViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.util.SubstantialUndoableActionSnackbarViewModel";
}
