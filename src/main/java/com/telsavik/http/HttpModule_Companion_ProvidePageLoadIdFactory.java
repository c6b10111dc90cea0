/*
 * Dagger factory for the page load ID string; it has no inputs and delegates to
 * HttpModule.Companion.providePageLoadId.
 */
package com.telsavik.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpModule_Companion_ProvidePageLoadIdFactory implements Factory<String> {
  @Override
  public String get() {
    return providePageLoadId();
  }

  public static HttpModule_Companion_ProvidePageLoadIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providePageLoadId() {
    // The factory keeps no copy, so repeated calls return whatever the module method gives each
    // time, and a null result throws.
    return Preconditions.checkNotNullFromProvides(HttpModule.Companion.providePageLoadId());
  }

  private static final class InstanceHolder {
    static final HttpModule_Companion_ProvidePageLoadIdFactory INSTANCE = new HttpModule_Companion_ProvidePageLoadIdFactory();
  }
}
