/*
 * Supplies LinkedRecordsFilterRelayViewModel, which takes no dependencies, so create returns one
 * shared factory while get and newInstance build a new view model on each call.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.viewmodel;

import dagger.internal.Factory;

public final class LinkedRecordsFilterRelayViewModel_Factory implements Factory<LinkedRecordsFilterRelayViewModel> {
  @Override
  public LinkedRecordsFilterRelayViewModel get() {
    return newInstance();
  }

  public static LinkedRecordsFilterRelayViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LinkedRecordsFilterRelayViewModel newInstance() {
    return new LinkedRecordsFilterRelayViewModel();
  }

  /**
   * The shared factory is made once, when create first touches this holder class.
   */
  private static final class InstanceHolder {
    static final LinkedRecordsFilterRelayViewModel_Factory INSTANCE = new LinkedRecordsFilterRelayViewModel_Factory();
  }
}
