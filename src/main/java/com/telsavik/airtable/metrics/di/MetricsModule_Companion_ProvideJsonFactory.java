/*
 * Supplies the kotlinx Json instance built by MetricsModule.Companion.provideJson. Because there
 * are no inputs, create() hands out one shared factory kept in a holder class.
 */
package com.telsavik.airtable.metrics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

public final class MetricsModule_Companion_ProvideJsonFactory implements Factory<Json> {
  @Override
  public Json get() {
    return provideJson();
  }

  public static MetricsModule_Companion_ProvideJsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Json provideJson() {
    return Preconditions.checkNotNullFromProvides(MetricsModule.Companion.provideJson());
  }

  /**
   * The JVM initialises this holder once, on the first create() call rather than when the outer
   * class loads.
   */
  private static final class InstanceHolder {
    static final MetricsModule_Companion_ProvideJsonFactory INSTANCE = new MetricsModule_Companion_ProvideJsonFactory();
  }
}
