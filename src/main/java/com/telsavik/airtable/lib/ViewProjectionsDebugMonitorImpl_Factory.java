/*
 * Dagger Factory that builds a ViewProjectionsDebugMonitorImpl from five dependencies: a debug
 * settings reader, an RxJava Observable of WebView ConsoleMessage events, a Context, an RxJava
 * Scheduler and an exception logger. The constructor only stores the providers; get resolves all
 * of them and passes the values to newInstance, which calls the monitor's constructor.
 */
package com.telsavik.airtable.lib;

import android.content.Context;
import android.webkit.ConsoleMessage;

import com.telsavik.airtable.android.core.lib.interfaces.DebugSettingsReader;
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public final class ViewProjectionsDebugMonitorImpl_Factory implements Factory<ViewProjectionsDebugMonitorImpl> {
  private final Provider<DebugSettingsReader> debugSettingsReaderProvider;

  private final Provider<Observable<ConsoleMessage>> consoleMessageObservableProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<ExceptionLogger> loggerProvider;

  public ViewProjectionsDebugMonitorImpl_Factory(
      Provider<DebugSettingsReader> debugSettingsReaderProvider,
      Provider<Observable<ConsoleMessage>> consoleMessageObservableProvider,
      Provider<Context> appContextProvider, Provider<Scheduler> mainThreadProvider,
      Provider<ExceptionLogger> loggerProvider) {
    this.debugSettingsReaderProvider = debugSettingsReaderProvider;
    this.consoleMessageObservableProvider = consoleMessageObservableProvider;
    this.appContextProvider = appContextProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ViewProjectionsDebugMonitorImpl get() {
    // Each get asks every provider anew, in constructor-argument order, and returns a new monitor;
    // whether the values themselves are shared depends on each provider.
    return newInstance(debugSettingsReaderProvider.get(), consoleMessageObservableProvider.get(), appContextProvider.get(), mainThreadProvider.get(), loggerProvider.get());
  }

  public static ViewProjectionsDebugMonitorImpl_Factory create(
      Provider<DebugSettingsReader> debugSettingsReaderProvider,
      Provider<Observable<ConsoleMessage>> consoleMessageObservableProvider,
      Provider<Context> appContextProvider, Provider<Scheduler> mainThreadProvider,
      Provider<ExceptionLogger> loggerProvider) {
    // create only wraps the five providers; nothing is resolved until get is called.
    return new ViewProjectionsDebugMonitorImpl_Factory(debugSettingsReaderProvider, consoleMessageObservableProvider, appContextProvider, mainThreadProvider, loggerProvider);
  }

  /**
   * Builds a monitor straight from resolved values without any provider; the argument order must
   * match the monitor's constructor.
   */
  public static ViewProjectionsDebugMonitorImpl newInstance(
      DebugSettingsReader debugSettingsReader,
      Observable<ConsoleMessage> consoleMessageObservable, Context appContext,
      Scheduler mainThread, ExceptionLogger logger) {
    return new ViewProjectionsDebugMonitorImpl(debugSettingsReader, consoleMessageObservable, appContext, mainThread, logger);
  }
}
