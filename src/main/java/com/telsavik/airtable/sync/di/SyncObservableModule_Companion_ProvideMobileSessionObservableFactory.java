/*
 * Supplies an Observable of MobileSession. get() resolves a ProvidesMobileSessionObservable and
 * passes it to SyncObservableModule.Companion.provideMobileSessionObservable, and the result goes
 * through a null check. create only stores the provider, so the source object is not obtained
 * until the first get() call.
 */
package com.telsavik.airtable.sync.di;

import com.telsavik.airtable.model.lib.api.MobileSession;
import com.telsavik.airtable.sync.ProvidesMobileSessionObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class SyncObservableModule_Companion_ProvideMobileSessionObservableFactory implements Factory<Observable<MobileSession>> {
  private final Provider<ProvidesMobileSessionObservable> providerProvider;

  public SyncObservableModule_Companion_ProvideMobileSessionObservableFactory(
      Provider<ProvidesMobileSessionObservable> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public Observable<MobileSession> get() {
    // The source object is resolved again on each get() call, and the module is asked for a stream
    // from it each time.
    return provideMobileSessionObservable(providerProvider.get());
  }

  public static SyncObservableModule_Companion_ProvideMobileSessionObservableFactory create(
      Provider<ProvidesMobileSessionObservable> providerProvider) {
    return new SyncObservableModule_Companion_ProvideMobileSessionObservableFactory(providerProvider);
  }

  public static Observable<MobileSession> provideMobileSessionObservable(
      ProvidesMobileSessionObservable provider) {
    // If the module method returns null, checkNotNullFromProvides throws here.
    return Preconditions.checkNotNullFromProvides(SyncObservableModule.Companion.provideMobileSessionObservable(provider));
  }
}
