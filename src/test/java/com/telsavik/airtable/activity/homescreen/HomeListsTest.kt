package com.telsavik.airtable.activity.homescreen

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.ApplicationActivity
import com.telsavik.airtable.activity.session.SessionLoaderActivity
import com.telsavik.airtable.clickCompose
import com.telsavik.airtable.followActivities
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
import standin.LoginForm
import standin.StandIn

/** Home shows the signed-in user's recently opened bases and interfaces and their favorites, as the service lists them; a base tapped in Browse opens. */
@RunWith(RobolectricTestRunner::class)
class HomeListsTest {

    /** The next test's app starts signed out; each test gets a new Application, which starts Firebase in onCreate. */
    @After
    fun signOutAndClearFirebase() {
        // `runBlocking` waits for the deletion, so the next test's app starts signed out.
        runBlocking { AirtableApp.instance.userSharedPreferencesRepository.deleteValue(PreferenceKeys.IS_LOGGED_IN) }
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun homeListsRecentsAndFavoritesFromTheService() {
        StandIn.start()
        // `getValue` throws if the record is missing. The new name appears on home only if the app
        // reads it from the service.
        StandIn.store.records("applications").getValue("appCrm00000000002")["name"] = "Sales pipeline"
        LoginForm.type("alice@example.com", "correct-horse")

        // The flow starts at the session loader, and the rest time lets login and home's loading
        // finish before the activity is returned.
        val home = followActivities(Robolectric.buildActivity(SessionLoaderActivity::class.java).setup().get(), restMillis = 3000)

        assertEquals(HomescreenActivity::class.java, home.javaClass)
        val texts = screenTexts(home.window.decorView)
        // The on-screen texts are the failure message, so a failed run shows everything that home
        // showed.
        assertTrue(texts.toString(), texts.containsAll(listOf("Product launch", "Launch dashboard", "Sales pipeline")))

        clickCompose("Browse")
        assertTrue(idleUntil { "Alice's workspace" in screenTexts(home.window.decorView) })
        // The base's own row in Browse, tapped as a person does.
        fun roots(view: View): List<ViewRootForTest> = if (view is ViewRootForTest) listOf(view) else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } }.orEmpty()
        // Each row hosts its own Compose root, so `roots` walks the view tree to find them all.
        // Merged semantics put the row's text on its clickable node; `first` throws if no row
        // matches.
        roots(home.findViewById<RecyclerView>(R.id.applications_list)).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Sales pipeline" } && node.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val base = followActivities(home, restMillis = 3000)
        assertEquals(ApplicationActivity::class.java, base.javaClass)
        assertTrue(idleUntil { "Deals" in screenTexts(base.window.decorView) })
    }
}
