/*
 * Dagger module whose only job is to include HttpModule and bring in its bindings.
 */
package com.telsavik.http;

import dagger.Module;

@Module(
  includes = {
      HttpModule.class
  }
)
public final class HiltWrapper_HttpModule {
}
