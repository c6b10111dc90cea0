/*
 * Checks DeeplinkMatcher against a fixed server base URL. A URL is matched (or given the default
 * destination), then turned into the stack of intent keys the app opens. The result depends on
 * whether the user is logged in and whether the link came from the app's web view; the feature
 * flags used here are a no-op set.
 */
package com.telsavik.airtable.navigation.deeplink

import android.app.Application
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.deeplink.destinations.DeeplinkDestination
import com.telsavik.airtable.test.NoopFeatureFlagDataProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeeplinkMatcherTest {
    private val server = "http://localhost:8080"
    private val matcher = DeeplinkMatcher(server)
    private val flags = NoopFeatureFlagDataProvider()

    /**
     * Matching and stack building in one step. fromWebView defaults to false, since only one case
     * needs it.
     */
    private fun stack(url: String, loggedIn: Boolean, fromWebView: Boolean = false) =
        matcher.matchOrDefault(url).produceIntentKeyStack(loggedIn, fromWebView, flags)

    @Test
    fun recordLinkOpensHomeThenBaseThenRecord() {
        val url = "$server/appAAAAAAAAAAAAAA/tblBBBBBBBBBBBBBB/viwCCCCCCCCCCCCCC/recDDDDDDDDDDDDDD"
        val app = ApplicationId("appAAAAAAAAAAAAAA")
        val table = TableId("tblBBBBBBBBBBBBBB")
        val view = ViewId("viwCCCCCCCCCCCCCC")

        // The path's app, table, view and record ids give a three-level stack: Home, then the base
        // at that table and view, then the record with the default display type.
        assertEquals(
            listOf(
                IntentKey.Home(),
                IntentKey.Application(false, app, table, view),
                IntentKey.RecordDetail(app, table, view, RowId("recDDDDDDDDDDDDDD"), null, IntentKey.RecordDetail.DisplayType.Default, true, false),
            ),
            stack(url, loggedIn = true),
        )
        // Signed out, the link is kept for after sign-in.
        assertEquals(listOf(IntentKey.Login(url)), stack(url, loggedIn = false))
    }

    @Test
    fun appSchemeAndRootPathsAreReadAgainstTheServer() {
        // A link in the app's custom scheme is read like a server link to the same base.
        assertEquals(DeeplinkDestination.InBase, matcher.matchOrDefault("airtable://appAAAAAAAAAAAAAA").destination)
        // A root-relative path is normalized by prefixing the server base.
        assertEquals("$server/appAAAAAAAAAAAAAA", matcher.matchOrDefault("/appAAAAAAAAAAAAAA").normalizedUrlString.urlString)
    }

    @Test
    fun unknownLinksFallBackToTheWebViewOrTheBrowser() {
        val url = "$server/universe/about"
        // A server path with no app destination opens in the app's web view when logged in, and in
        // the external browser when not.
        assertEquals(listOf(IntentKey.WebView(url)), stack(url, loggedIn = true))
        assertEquals(listOf(IntentKey.ExternalBrowser(url)), stack(url, loggedIn = false))
        // A link opened from the web view itself is left to it.
        assertEquals(emptyList<IntentKey>(), stack(url, loggedIn = true, fromWebView = true))
    }
}
