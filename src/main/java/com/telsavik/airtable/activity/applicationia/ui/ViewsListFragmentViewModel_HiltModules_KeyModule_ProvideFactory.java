/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. create returns one shared instance, and
 * get boxes the true result.
 */
package com.telsavik.airtable.activity.applicationia.ui;

import dagger.internal.Factory;

public final class ViewsListFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ViewsListFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ViewsListFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until create first touches it.
   */
  private static final class InstanceHolder {
    static final ViewsListFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewsListFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
