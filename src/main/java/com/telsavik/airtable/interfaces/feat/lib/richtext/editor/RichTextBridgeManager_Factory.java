/*
 * Builds RichTextBridgeManager instances for Dagger from four providers: a rich-text bridge, the
 * user-session and application repositories, and a coroutine scope. The constructor only stores
 * the providers. get() pulls one value from each and hands them to newInstance, which calls the
 * RichTextBridgeManager constructor. create() just wraps the providers, so no dependency is
 * resolved until get() runs.
 */
package com.telsavik.airtable.interfaces.feat.lib.richtext.editor;

import com.telsavik.airtable.interfaces.feat.lib.richtext.editor.bridge.RichTextBridge;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RichTextBridgeManager_Factory implements Factory<RichTextBridgeManager> {
  private final Provider<RichTextBridge> richTextBridgeProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<CoroutineScope> applicationDefaultScopeProvider;

  public RichTextBridgeManager_Factory(Provider<RichTextBridge> richTextBridgeProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<CoroutineScope> applicationDefaultScopeProvider) {
    this.richTextBridgeProvider = richTextBridgeProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.applicationDefaultScopeProvider = applicationDefaultScopeProvider;
  }

  @Override
  public RichTextBridgeManager get() {
    // Every call asks all four providers again and builds a new manager. Whether the bridge,
    // repositories or scope are shared between managers depends on how those providers are bound,
    // not on this factory. Arguments are fetched left to right, so if an earlier provider throws,
    // the later ones are never asked.
    return newInstance(richTextBridgeProvider.get(), userSessionRepositoryProvider.get(), applicationRepositoryProvider.get(), applicationDefaultScopeProvider.get());
  }

  public static RichTextBridgeManager_Factory create(
      Provider<RichTextBridge> richTextBridgeProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<CoroutineScope> applicationDefaultScopeProvider) {
    return new RichTextBridgeManager_Factory(richTextBridgeProvider, userSessionRepositoryProvider, applicationRepositoryProvider, applicationDefaultScopeProvider);
  }

  /**
   * Static entry for callers that already hold resolved values. The argument order must match the
   * RichTextBridgeManager constructor.
   */
  public static RichTextBridgeManager newInstance(RichTextBridge richTextBridge,
      UserSessionRepository userSessionRepository, ApplicationRepository applicationRepository,
      CoroutineScope applicationDefaultScope) {
    return new RichTextBridgeManager(richTextBridge, userSessionRepository, applicationRepository, applicationDefaultScope);
  }
}
