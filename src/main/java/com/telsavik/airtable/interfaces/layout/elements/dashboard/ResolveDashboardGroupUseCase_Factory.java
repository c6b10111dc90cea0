/*
 * Supplies ResolveDashboardGroupUseCase, whose constructor takes no arguments, so this factory
 * holds no state and create returns one shared instance kept in a lazily loaded holder class.
 */
package com.telsavik.airtable.interfaces.layout.elements.dashboard;

import dagger.internal.Factory;

public final class ResolveDashboardGroupUseCase_Factory implements Factory<ResolveDashboardGroupUseCase> {
  @Override
  public ResolveDashboardGroupUseCase get() {
    // Each get still builds a new use case; only the factory itself is shared.
    return newInstance();
  }

  public static ResolveDashboardGroupUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResolveDashboardGroupUseCase newInstance() {
    return new ResolveDashboardGroupUseCase();
  }

  private static final class InstanceHolder {
    static final ResolveDashboardGroupUseCase_Factory INSTANCE = new ResolveDashboardGroupUseCase_Factory();
  }
}
