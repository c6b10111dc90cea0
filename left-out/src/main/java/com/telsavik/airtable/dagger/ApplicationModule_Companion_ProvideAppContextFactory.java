/*
 * Supplies the application Context to Dagger by passing the AirtableApp from the provider to
 * ApplicationModule.Companion_2.provideAppContext. Each get repeats the lookup, and a null context
 * triggers a NullPointerException with the given message. The static method exposes the same
 * conversion without a factory instance.
 */
package com.telsavik.airtable.dagger;

import android.content.Context;

import com.telsavik.airtable.app.AirtableApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_Companion_ProvideAppContextFactory implements Factory<Context> {
  private final Provider<AirtableApp> airtableAppProvider;

  public ApplicationModule_Companion_ProvideAppContextFactory(
      Provider<AirtableApp> airtableAppProvider) {
    this.airtableAppProvider = airtableAppProvider;
  }

  @Override
  public Context get() {
    // The app instance is fetched per call rather than captured at construction.
    return provideAppContext(airtableAppProvider.get());
  }

  public static ApplicationModule_Companion_ProvideAppContextFactory create(
      Provider<AirtableApp> airtableAppProvider) {
    return new ApplicationModule_Companion_ProvideAppContextFactory(airtableAppProvider);
  }

  public static Context provideAppContext(AirtableApp airtableApp) {
    return Preconditions.checkNotNull(ApplicationModule.Companion_2.provideAppContext(airtableApp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
