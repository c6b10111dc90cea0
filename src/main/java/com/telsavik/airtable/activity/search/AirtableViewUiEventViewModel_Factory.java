/*
 * Creates AirtableViewUiEventViewModel for Dagger with no dependencies: get() and newInstance()
 * both call the no-argument constructor. create() returns one stateless factory instance kept in a
 * lazily initialized holder class.
 */
package com.telsavik.airtable.activity.search;

import dagger.internal.Factory;

public final class AirtableViewUiEventViewModel_Factory implements Factory<AirtableViewUiEventViewModel> {
  @Override
  public AirtableViewUiEventViewModel get() {
    return newInstance();
  }

  public static AirtableViewUiEventViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AirtableViewUiEventViewModel newInstance() {
    return new AirtableViewUiEventViewModel();
  }

  private static final class InstanceHolder {
    static final AirtableViewUiEventViewModel_Factory INSTANCE = new AirtableViewUiEventViewModel_Factory();
  }
}
