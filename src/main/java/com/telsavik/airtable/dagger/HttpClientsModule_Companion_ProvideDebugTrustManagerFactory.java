/*
 * Supplies the debug X509TrustManager from the companion module method.
 */
package com.telsavik.airtable.dagger;

import dagger.internal.Factory;

import javax.net.ssl.X509TrustManager;

public final class HttpClientsModule_Companion_ProvideDebugTrustManagerFactory implements Factory<X509TrustManager> {
  @Override
  public X509TrustManager get() {
    return provideDebugTrustManager();
  }

  public static HttpClientsModule_Companion_ProvideDebugTrustManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static X509TrustManager provideDebugTrustManager() {
    // Returned as is, without the null check the other factories here apply.
    return HttpClientsModule.Companion.provideDebugTrustManager();
  }

  private static final class InstanceHolder {
    /**
     * Created on first access to InstanceHolder; Java class initialization makes that happen at
     * most once.
     */
    static final HttpClientsModule_Companion_ProvideDebugTrustManagerFactory INSTANCE = new HttpClientsModule_Companion_ProvideDebugTrustManagerFactory();
  }
}
