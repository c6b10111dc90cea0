/*
 * Supplies an AirtableBus with no inputs from TableModule.Companion.provideBus, throwing a
 * NullPointerException if that returns null.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.sync.AirtableBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TableModule_Companion_ProvideBusFactory implements Factory<AirtableBus> {
  @Override
  public AirtableBus get() {
    // Calls the module on every get(); the single factory instance has no field and keeps no bus
    // between calls.
    return provideBus();
  }

  public static TableModule_Companion_ProvideBusFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AirtableBus provideBus() {
    return Preconditions.checkNotNull(TableModule.Companion.provideBus(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final TableModule_Companion_ProvideBusFactory INSTANCE = new TableModule_Companion_ProvideBusFactory();
  }
}
