/*
 * Supplies the WebviewUserAgentProvider that ApplicationModule.Companion builds from a
 * PrefsReader. The reader comes from a provider set at construction. get() resolves it on each
 * call and passes it to the static method, whose result is null-checked.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader;
import com.telsavik.airtable.android.core.lib.interfaces.WebviewUserAgentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_Companion_ProvideWebviewUserAgentProviderFactory implements Factory<WebviewUserAgentProvider> {
  /**
   * Source of the PrefsReader handed to the module; it is not read until get() runs.
   */
  private final Provider<PrefsReader> sharedPrefsReaderProvider;

  public ApplicationModule_Companion_ProvideWebviewUserAgentProviderFactory(
      Provider<PrefsReader> sharedPrefsReaderProvider) {
    this.sharedPrefsReaderProvider = sharedPrefsReaderProvider;
  }

  @Override
  public WebviewUserAgentProvider get() {
    return provideWebviewUserAgentProvider(sharedPrefsReaderProvider.get());
  }

  public static ApplicationModule_Companion_ProvideWebviewUserAgentProviderFactory create(
      Provider<PrefsReader> sharedPrefsReaderProvider) {
    return new ApplicationModule_Companion_ProvideWebviewUserAgentProviderFactory(sharedPrefsReaderProvider);
  }

  /**
   * Usable without a factory when a PrefsReader is already at hand; a null return throws
   * NullPointerException.
   */
  public static WebviewUserAgentProvider provideWebviewUserAgentProvider(
      PrefsReader sharedPrefsReader) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideWebviewUserAgentProvider(sharedPrefsReader));
  }
}
