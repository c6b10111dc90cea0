/*
 * Supplies an RxJava Observable of TableViewEvent. It reads a MobileSessionManager from its
 * provider and hands it to provideTableViewObservable on the UserSessionObservableBridgeModule
 * instance passed to create(). The factory stores only those two references. Every get() repeats
 * the lookup and the module call, leaving any sharing of the stream to the module.
 */
package com.telsavik.airtable.dagger.session.bridges;

import com.telsavik.airtable.model.lib.events.TableViewEvent;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class UserSessionObservableBridgeModule_ProvideTableViewObservableFactory implements Factory<Observable<TableViewEvent>> {
  private final UserSessionObservableBridgeModule module;

  /**
   * This provider is queried on each get(), never during construction, so building the factory
   * does not create a session manager.
   */
  private final Provider<MobileSessionManager> sessionManagerProvider;

  public UserSessionObservableBridgeModule_ProvideTableViewObservableFactory(
      UserSessionObservableBridgeModule module,
      Provider<MobileSessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public Observable<TableViewEvent> get() {
    // The manager is fetched first and then passed together with the stored module to the static
    // helper below, which keeps the null check in one place.
    return provideTableViewObservable(module, sessionManagerProvider.get());
  }

  public static UserSessionObservableBridgeModule_ProvideTableViewObservableFactory create(
      UserSessionObservableBridgeModule module,
      Provider<MobileSessionManager> sessionManagerProvider) {
    return new UserSessionObservableBridgeModule_ProvideTableViewObservableFactory(module, sessionManagerProvider);
  }

  public static Observable<TableViewEvent> provideTableViewObservable(
      UserSessionObservableBridgeModule instance, MobileSessionManager sessionManager) {
    // A null observable from the module is rejected here with a NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTableViewObservable(sessionManager));
  }
}
