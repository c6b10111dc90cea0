package com.telsavik.airtable.activity.session

import android.content.Intent
import android.os.Looper
import com.telsavik.airtable.activity.login.LoginActivity
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher, started on the app's own Application and Hilt graph, sends a signed-out user to login. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /** Each test gets a new Application in the same class loader; the app starts Firebase in onCreate. */
    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun signedOutLaunchOpensLogin() {
        val activity = Robolectric.buildActivity(SessionLoaderActivity::class.java).setup().get()
        var next: Intent? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity
            if (next != null) break
            Thread.sleep(50)
        }
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, activity.isFinishing)
    }
}
