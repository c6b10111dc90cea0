/*
 * Holds the application-wide component and injects the app: the componentManager field builds
 * DaggerAirtableApp_HiltComponents_SingletonC through its supplier, generatedComponent reads it
 * from that manager, and hiltInternalInject casts it to AirtableApp_GeneratedInjector to inject
 * this application.
 */
package com.telsavik.airtable.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of AirtableApp: holds the singleton component and injects the application before
 * its onCreate runs.
 */
public abstract class Hilt_AirtableApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  // The component is built on first use, from the application context.
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // Hilt_AirtableApp.this is the application itself, not the anonymous supplier, so the
      // component's context module holds the application.
      return DaggerAirtableApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_AirtableApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // Set first so any later call to this protected method does nothing; the app is injected
      // once.
      injected = true;
      ((AirtableApp_GeneratedInjector) generatedComponent()).injectAirtableApp(UnsafeCasts.<AirtableApp>unsafeCast(this));
    }
  }
}
