/*
 * Exposes the application event relay, a PublishRelay of ApplicationEvent, by calling
 * provideApplicationEventRelay on a supplied ApplicationEventRelayModule. Unlike the
 * provider-based factories, it holds the module object itself, because the providing method is an
 * instance method.
 */
package com.telsavik.airtable.usersession.airtableapplication.di;

import com.telsavik.airtable.model.lib.events.ApplicationEvent;
import com.jakewharton.rxrelay2.PublishRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationEventRelayModule_ProvideApplicationEventRelayFactory implements Factory<PublishRelay<ApplicationEvent>> {
  private final ApplicationEventRelayModule module;

  public ApplicationEventRelayModule_ProvideApplicationEventRelayFactory(
      ApplicationEventRelayModule module) {
    this.module = module;
  }

  @Override
  public PublishRelay<ApplicationEvent> get() {
    return provideApplicationEventRelay(module);
  }

  public static ApplicationEventRelayModule_ProvideApplicationEventRelayFactory create(
      ApplicationEventRelayModule module) {
    return new ApplicationEventRelayModule_ProvideApplicationEventRelayFactory(module);
  }

  public static PublishRelay<ApplicationEvent> provideApplicationEventRelay(
      ApplicationEventRelayModule instance) {
    // If the module returns a null relay, a NullPointerException is thrown here at provision time.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationEventRelay());
  }
}
