/*
 * Registers a single app-wide instance of BaseWebClientContainer through dependency injection,
 * passing every injected dependency to the base constructor unchanged and in the same order. The
 * only behaviour it adds is an empty test-cookie hook, so no cookies are loaded through that path
 * for any URL.
 */
package com.telsavik.airtable.sync

import android.content.Context
import com.telsavik.airtable.android.core.lib.interfaces.AppLogoutRunner
import com.telsavik.airtable.android.core.lib.interfaces.WebviewUserAgentProvider
import com.telsavik.airtable.lib.ApplicationStatusRepository
import com.telsavik.airtable.libcouroutine.DefaultDispatcher
import com.telsavik.airtable.libcouroutine.MainDispatcher
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.Json

/**
 * Because it is a Singleton, every injector shares one container and therefore one webview.
 */
@Singleton
public class WebClientContainer @Inject constructor(
    @ApplicationContext context: Context,
    serverUrl: String,
    proxy: NativeModelEventsProxy,
    statusRepository: ApplicationStatusRepository,
    userAgentProvider: WebviewUserAgentProvider,
    json: Json,
    appLogoutRunner: AppLogoutRunner,
    @MainDispatcher mainDispatcher: CoroutineDispatcher,
    @DefaultDispatcher defaultDispatcher: CoroutineDispatcher,
) : BaseWebClientContainer(
    context,
    serverUrl,
    proxy,
    statusRepository,
    userAgentProvider,
    json,
    appLogoutRunner,
    mainDispatcher,
    defaultDispatcher,
) {

    /**
     * This does nothing whatever the URL, so callers cannot rely on cookies being set here before
     * a load.
     */
    override fun loadCookiesToUrlIfInTest(url: String) {
        // No-op outside of tests
    }
}
