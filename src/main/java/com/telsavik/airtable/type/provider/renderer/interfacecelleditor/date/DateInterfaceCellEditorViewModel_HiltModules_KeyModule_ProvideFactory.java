/*
 * Hands KeyModule's constant true to Dagger as a Factory<Boolean>. Both get() and the static
 * provide() delegate to KeyModule.provide, and create() returns one shared instance.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.date;

import dagger.internal.Factory;

public final class DateInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DateInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DateInterfaceCellEditorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds the single instance only when create() first reads INSTANCE, relying
   * on the JVM's lazy class initialization.
   */
  private static final class InstanceHolder {
    static final DateInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DateInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
