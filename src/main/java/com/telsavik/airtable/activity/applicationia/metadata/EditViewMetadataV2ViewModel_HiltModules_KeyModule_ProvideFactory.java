/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. create returns one shared instance, and
 * get boxes the true result.
 */
package com.telsavik.airtable.activity.applicationia.metadata;

import dagger.internal.Factory;

public final class EditViewMetadataV2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditViewMetadataV2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditViewMetadataV2ViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until create first touches it.
   */
  private static final class InstanceHolder {
    static final EditViewMetadataV2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditViewMetadataV2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
