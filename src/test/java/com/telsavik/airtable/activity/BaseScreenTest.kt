package com.telsavik.airtable.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.home.HomescreenHomeFragment
import com.telsavik.airtable.activity.homescreen.home.HomescreenHomeViewModel
import com.telsavik.airtable.activity.session.SessionLoaderActivity
import com.telsavik.airtable.followActivities
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.LoginForm
import standin.StandIn

/** Opening a base from home: its tables and views come from the service; the table switcher loads another table. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BaseScreenTest {

    @Before
    fun startService() {
        StandIn.start()
    }

    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun openingABaseShowsItsFirstTableAndTheSwitcherOpensAnother() {
        val base = openBase("appLaunch00000001")
        assertEquals(ApplicationActivity::class.java, base.javaClass)
        assertTrue(texts(base).toString(), "Design launch banner" in texts(base))
        screenshot(base, "base-open")

        // The switcher's second tab loads the People table; leaving the switcher shows it.
        val switcher = openSwitcher(base)
        switcher.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        followActivities(switcher, restMillis = 1500)
        (switcher as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        returnFromSwitcher(base, switcher)
        assertEquals("tblPeople00000002", StandIn.store.records("applications")["appLaunch00000001"]!!["lastTableIdUsed"])
        assertTrue(texts(base).toString(), "Bruno Keller" in texts(base))
        screenshot(base, "base-people")
    }
}

/** Taps the bottom bar's view switcher; returns the switcher once it rests. */
fun openSwitcher(base: Activity): Activity {
    base.findViewById<View>(R.id.open_view_switcher_button).performClick()
    return followActivities(base, restMillis = 2000)
}

/** Hands the switcher's result back to the base screen, as the system does when it finishes. */
fun returnFromSwitcher(base: Activity, switcher: Activity) {
    val request = shadowOf(base).nextStartedActivityForResult
    shadowOf(base).receiveResult(request.intent, shadowOf(switcher).resultCode, shadowOf(switcher).resultIntent)
    followActivities(base, restMillis = 2000)
}


/** Signs in as Alice, rests on home and taps the base as home's list does; returns the activity the app rests on. */
fun openBase(applicationId: String): Activity {
    LoginForm.type("alice@example.com", "correct-horse")
    val home = followActivities(Robolectric.buildActivity(SessionLoaderActivity::class.java).setup().get(), restMillis = 3000)
    val fragment = (home as FragmentActivity).supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments }.first { it is HomescreenHomeFragment }
    ViewModelProvider(fragment)[HomescreenHomeViewModel::class.java].onApplicationClicked(applicationId)
    return followActivities(home, restMillis = 3000)
}

/** Every text that the activity's window shows. */
fun texts(activity: Activity): List<String> {
    val found = mutableListOf<String>()
    fun walk(view: View) {
        if (view.isShown) (view as? TextView)?.text?.toString()?.let(found::add)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(activity.window.decorView)
    return found
}

/** Writes a PNG of the activity's window to target/<name>.png. */
fun screenshot(activity: Activity, name: String) {
    val root = activity.window.decorView
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
