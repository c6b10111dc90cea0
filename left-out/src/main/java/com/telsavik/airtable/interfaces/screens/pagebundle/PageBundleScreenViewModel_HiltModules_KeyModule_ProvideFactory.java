/*
 * Exposes KeyModule.provide for PageBundleScreenViewModel as a Factory<Boolean>, so get() always
 * yields true.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle;

import dagger.internal.Factory;

public final class PageBundleScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PageBundleScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PageBundleScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom builds the shared instance on the first create() call, and class
   * initialization keeps it single.
   */
  private static final class InstanceHolder {
    private static final PageBundleScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PageBundleScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
