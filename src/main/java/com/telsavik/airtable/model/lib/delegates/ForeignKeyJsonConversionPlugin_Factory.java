/*
 * Produces ForeignKeyJsonConversionPlugin objects from a single kotlinx Json dependency. get()
 * resolves kotlinxJsonProvider and passes the result to the constructor through newInstance,
 * creating a new plugin on each call.
 */
package com.telsavik.airtable.model.lib.delegates;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ForeignKeyJsonConversionPlugin_Factory implements Factory<ForeignKeyJsonConversionPlugin> {
  private final Provider<Json> kotlinxJsonProvider;

  public ForeignKeyJsonConversionPlugin_Factory(Provider<Json> kotlinxJsonProvider) {
    this.kotlinxJsonProvider = kotlinxJsonProvider;
  }

  @Override
  public ForeignKeyJsonConversionPlugin get() {
    return newInstance(kotlinxJsonProvider.get());
  }

  public static ForeignKeyJsonConversionPlugin_Factory create(
      Provider<Json> kotlinxJsonProvider) {
    return new ForeignKeyJsonConversionPlugin_Factory(kotlinxJsonProvider);
  }

  /**
   * Direct constructor call for code that already holds a Json instance.
   */
  public static ForeignKeyJsonConversionPlugin newInstance(Json kotlinxJson) {
    return new ForeignKeyJsonConversionPlugin(kotlinxJson);
  }
}
