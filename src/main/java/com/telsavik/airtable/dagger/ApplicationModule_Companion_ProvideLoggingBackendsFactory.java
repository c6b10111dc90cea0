/*
 * Supplies the Set of LoggingBackend objects that ApplicationModule.Companion builds from a
 * MetricsComponent. get() reads the component from the held provider and hands it to the static
 * method.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.metrics.backends.LoggingBackend;
import com.telsavik.airtable.metrics.di.MetricsComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

public final class ApplicationModule_Companion_ProvideLoggingBackendsFactory implements Factory<Set<LoggingBackend>> {
  private final Provider<MetricsComponent> metricsComponentProvider;

  public ApplicationModule_Companion_ProvideLoggingBackendsFactory(
      Provider<MetricsComponent> metricsComponentProvider) {
    this.metricsComponentProvider = metricsComponentProvider;
  }

  @Override
  public Set<LoggingBackend> get() {
    return provideLoggingBackends(metricsComponentProvider.get());
  }

  public static ApplicationModule_Companion_ProvideLoggingBackendsFactory create(
      Provider<MetricsComponent> metricsComponentProvider) {
    return new ApplicationModule_Companion_ProvideLoggingBackendsFactory(metricsComponentProvider);
  }

  /**
   * Only the set itself is null-checked, not its elements. An empty set passes the check, and a
   * null set throws NullPointerException.
   */
  public static Set<LoggingBackend> provideLoggingBackends(MetricsComponent metricsComponent) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideLoggingBackends(metricsComponent));
  }
}
