package com.telsavik.airtable.activity.login

import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.session.SessionLoaderActivity
import com.telsavik.airtable.android.lib.datastore.PreferenceKeys
import com.telsavik.airtable.app.AirtableApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign-in runs on the server's login page; the page's success report marks the user signed in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /** Each test gets a new Application in the same class loader; the app starts Firebase in onCreate. */
    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun loginPageSuccessSignsInAndLoadsTheSession() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val webView = activity.findViewById<FrameLayout>(R.id.signup_webview_wrapper)!!.getChildAt(0) as WebView
        assertEquals(
            activity.getString(R.string.server_url) + "/login?androidAppVersion=6.31.1&useMobileNativeSso=1",
            shadowOf(webView).lastLoadedUrl,
        )

        val listener = shadowOf(webView).getJavascriptInterface(LoginActivity.PUBLIC_JS_NAME)
        listener.javaClass.getMethod("processHtml", String::class.java)
            .invoke(listener, """{"success":true,"userId":"usrTest","isFirstLogin":false}""")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(SessionLoaderActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        val prefs = (activity.application as AirtableApp).userSharedPreferencesRepository
        assertEquals(true, runBlocking { prefs.getPreference(PreferenceKeys.IS_LOGGED_IN, false) })
    }
}
