/*
 * Dagger factory for the kotlinx Json instance; it takes no dependencies and delegates to
 * HttpModule.Companion.provideJson.
 */
package com.telsavik.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

public final class HttpModule_Companion_ProvideJsonFactory implements Factory<Json> {
  @Override
  public Json get() {
    return provideJson();
  }

  public static HttpModule_Companion_ProvideJsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Json provideJson() {
    // Each call runs the module method again, so this factory caches no Json instance, and a null
    // result throws.
    return Preconditions.checkNotNullFromProvides(HttpModule.Companion.provideJson());
  }

  private static final class InstanceHolder {
    static final HttpModule_Companion_ProvideJsonFactory INSTANCE = new HttpModule_Companion_ProvideJsonFactory();
  }
}
