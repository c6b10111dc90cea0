/*
 * Checks that losing the network brings up NoNetworkActivity and that getting it back closes that
 * screen. After signing in and reaching home, the test saves the active network info, sets it to
 * null on the ConnectivityManager shadow and sends a connectivity broadcast by hand so the app
 * hears the change. For the return, it restores both the saved network info and a set of
 * capabilities with internet access for the active network, so a check on either one sees the
 * network. Web cookies are cleared before sign-in, and @After resets the preference store to
 * signed out and clears Firebase.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.activity.session.SessionLoaderActivity
import com.telsavik.airtable.followActivities
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import com.telsavik.airtable.android.lib.datastore.PreferenceKeys
import com.telsavik.airtable.app.AirtableApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.LoginForm
import standin.StandIn

/** With the network down the app shows the no-network screen, which closes when the network is back. */
@RunWith(RobolectricTestRunner::class)
class NoNetworkActivityTest {

    /** The next test's app starts signed out (the app's preference store outlives one Application). */
    @After
    fun signOutAndClearFirebase() {
        runBlocking { ApplicationProvider.getApplicationContext<AirtableApp>().userSharedPreferencesRepository.setValue(PreferenceKeys.IS_LOGGED_IN, false) }
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun noNetworkScreenShowsUntilTheNetworkReturns() {
        CookieManager.getInstance().removeAllCookies(null)
        StandIn.start()
        LoginForm.type("alice@example.com", "correct-horse")
        val home = followActivities(Robolectric.buildActivity(SessionLoaderActivity::class.java).setup().get(), restMillis = 3000)
        val manager = home.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivity = shadowOf(manager)
        // The network info before the outage is kept so exactly the same one can be restored.
        val network = manager.activeNetworkInfo

        connectivity.setActiveNetworkInfo(null)
        // Changing the shadow sends nothing by itself, so the connectivity broadcast is sent
        // explicitly to reach the app's listeners.
        home.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The activity reached after the broadcast must be the no-network screen.
        val noNetwork = followActivities(home, restMillis = 500)
        assertEquals(NoNetworkActivity::class.java, noNetwork.javaClass)

        connectivity.setActiveNetworkInfo(network)
        // The capabilities are built with the internet capability added, then attached to the
        // active network.
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        connectivity.setNetworkCapabilities(manager.activeNetwork, internet)
        // This broadcast is sent from the no-network screen, which is the one expected to react.
        noNetwork.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Idling runs the receiver and the finish it triggers before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(noNetwork.isFinishing)
    }
}
