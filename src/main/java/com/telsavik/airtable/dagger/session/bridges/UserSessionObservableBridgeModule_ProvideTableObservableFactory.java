/*
 * Supplies an RxJava Observable of TableEvent. It takes a MobileSessionManager from its provider
 * and calls provideTableObservable on the held UserSessionObservableBridgeModule instance. The
 * module object is given once to create(). Each get() calls the module again, and whether those
 * calls return one shared stream or separate ones is decided by the module, not by this factory.
 */
package com.telsavik.airtable.dagger.session.bridges;

import com.telsavik.airtable.model.lib.events.TableEvent;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class UserSessionObservableBridgeModule_ProvideTableObservableFactory implements Factory<Observable<TableEvent>> {
  /**
   * This is the bridge module instance whose provideTableObservable builds the stream. It is fixed
   * for the life of the factory.
   */
  private final UserSessionObservableBridgeModule module;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  public UserSessionObservableBridgeModule_ProvideTableObservableFactory(
      UserSessionObservableBridgeModule module,
      Provider<MobileSessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public Observable<TableEvent> get() {
    // The session manager is resolved at call time, so the observable is derived from the
    // provider's current instance.
    return provideTableObservable(module, sessionManagerProvider.get());
  }

  public static UserSessionObservableBridgeModule_ProvideTableObservableFactory create(
      UserSessionObservableBridgeModule module,
      Provider<MobileSessionManager> sessionManagerProvider) {
    return new UserSessionObservableBridgeModule_ProvideTableObservableFactory(module, sessionManagerProvider);
  }

  public static Observable<TableEvent> provideTableObservable(
      UserSessionObservableBridgeModule instance, MobileSessionManager sessionManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // subscribers always receive a real Observable object.
    return Preconditions.checkNotNullFromProvides(instance.provideTableObservable(sessionManager));
  }
}
