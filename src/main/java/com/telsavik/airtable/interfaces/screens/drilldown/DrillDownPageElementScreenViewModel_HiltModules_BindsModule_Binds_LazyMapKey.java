/*
 * Gives the BindsModule lazy map key as the fully qualified name of
 * DrillDownPageElementScreenViewModel; keepFieldType keeps a typed reference to that class.
 */
package com.telsavik.airtable.interfaces.screens.drilldown;

public final class DrillDownPageElementScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DrillDownPageElementScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.screens.drilldown.DrillDownPageElementScreenViewModel";
}
