/*
 * Dagger factory that supplies an Optional FlipperClient. Each call to get takes a fresh Context
 * from the provider and passes it, with the module, to the static provide method. That method
 * calls the module's provideOptionalFlipperAgent and rejects a null result.
 */
package com.telsavik.airtable.dagger;

import android.content.Context;

import com.facebook.flipper.core.FlipperClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FlipperModule_ProvideOptionalFlipperAgentFactory implements Factory<Optional<FlipperClient>> {
  private final FlipperModule module;

  private final Provider<Context> contextProvider;

  public FlipperModule_ProvideOptionalFlipperAgentFactory(FlipperModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Optional<FlipperClient> get() {
    return provideOptionalFlipperAgent(module, contextProvider.get());
  }

  public static FlipperModule_ProvideOptionalFlipperAgentFactory create(FlipperModule module,
      Provider<Context> contextProvider) {
    return new FlipperModule_ProvideOptionalFlipperAgentFactory(module, contextProvider);
  }

  public static Optional<FlipperClient> provideOptionalFlipperAgent(FlipperModule instance,
      Context context) {
    // checkNotNullFromProvides throws if the module returns null, so "no client" must come back as
    // an empty Optional.
    return Preconditions.checkNotNullFromProvides(instance.provideOptionalFlipperAgent(context));
  }
}
