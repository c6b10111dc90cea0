package com.telsavik.airtable.interfaces

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.activity.homescreen.home.HomescreenHomeFragment
import com.telsavik.airtable.activity.homescreen.home.HomescreenHomeViewModel
import com.telsavik.airtable.activity.homescreen.idleUntil
import com.telsavik.airtable.activity.signedInHome
import com.telsavik.airtable.clickCompose
import com.telsavik.airtable.composeNodes
import com.telsavik.airtable.composeTexts
import com.telsavik.airtable.drawnUntil
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.activity.homescreen.screenTexts
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.followActivities
import com.telsavik.airtable.model.lib.featureflag.ApplicationFeatureFlag
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.GlobalFeatureFlag
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.model.lib.featureflag.getInterfaceFeatureFlags
import com.telsavik.airtable.navigation.core.PageNavigationOrigin
import com.telsavik.airtable.screenshot
import com.telsavik.airtable.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import standin.StandIn
import standin.Store

/** A base's interface against the service: opened from home's recent list, its page bundle and pages listed, a page opened; its sharing sheet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class InterfacesTest {

    /** The sharing screen of manage access, ended after its test: its sheets animate without end under the host, and no frame may stay pending for the next test. */
    private var sharing: ActivityController<InterfaceActivity>? = null

    @After
    fun clearFirebase() {
        sharing?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun interfaceListsItsPagesAndOpensOne() {
        // The loading state's endless spinner would keep the looper busy for ever; with animations off it rests.
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val screen = launchDashboard()
        assertEquals(InterfaceActivity::class.java, screen.javaClass)

        // The interface's own window: the base, its page bundle and the bundle's pages.
        for (text in listOf("Product launch", "Launch dashboard", "Overview", "Team")) assertTrue(text, shows(screen, text))
        screen.screenshot("interface-navigation")

        // Opening a page shows its elements from the page's published layout (the overview's text).
        clickCompose("Overview")
        assertTrue(shows(screen, "Spring launch"))
        screen.screenshot("interface-page")
    }

    @Test
    fun aListIsSortedByItsEndUser() {
        val screen = taskList()
        screen.screenshot("interface-list")
        // The controls' menu (a popup) polls its anchor on every frame: frames run at their times, so the looper rests.
        ShadowChoreographer.setPaused(true)
        clickCompose(null) // the list's controls
        clickCompose("Sort")
        clickCompose("Hours")
        // The page reads the rows again with the sort (readQueries), and the grid, drawn again, shows them in the store's order by Hours.
        @Suppress("UNCHECKED_CAST")
        val byHours = (StandIn.store.records("tables").getValue("tblTasks000000001")["rows"] as List<Map<String, Map<String, Any?>>>)
            .map { it.getValue("cellValuesByColumnId") }.sortedBy { (it["fldTaskHours00003"] as Number).toDouble() }.map { it["fldTaskName000001"] }
        assertTrue(idleUntil { shows(screen, "Hours") && screenTexts(screen.window.decorView).filter { it in byHours } == byHours })
        screen.screenshot("interface-list-sorted")
    }

    @Test
    fun aListIsSearchedByItsEndUser() {
        val screen = taskList()
        // The bottom bar's search (its one tab) opens the search bar; a term typed keeps the grid's loaded rows that hold it.
        screen.composeNodes().last { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(shows(screen, "Cancel"))
        screen.composeNodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("launch"))
        @Suppress("UNCHECKED_CAST")
        val names = (StandIn.store.records("tables").getValue("tblTasks000000001")["rows"] as List<Map<String, Map<String, Any?>>>).map { it.getValue("cellValuesByColumnId")["fldTaskName000001"] }
        assertTrue(idleUntil { shows(screen, "Book launch venue") && screenTexts(screen.window.decorView).filter { it in names } == names.filter { "launch" in it as String } })
        screen.screenshot("interface-list-searched")
    }

    @Test
    fun anEmptyListSaysItHasNoRecords() {
        // The Tasks table emptied in the store: the Task list's grid, whose query has no filter, reads no rows.
        val screen = openTaskList { (records("tables").getValue("tblTasks000000001")["rows"] as MutableList<*>).clear() }
        // Its empty state says there are none (interfaces_no_records_present), not that all are filtered out.
        assertTrue(shows(screen, "None of the records to show"))
        screen.screenshot("interface-list-empty")
    }

    @Test
    fun aListsUncheckedBoxIsDescribedAsNotChecked() {
        // The Task list's grid shows the Done checkbox too (its cells next to the name are composed; the 256 dp columns centre the boxes just past the screen edge); four of the five tasks are not done.
        val screen = taskList {
            @Suppress("UNCHECKED_CAST")
            val columns = map("pages", "pagLaunchList0005", "publishedLayout", "elementById", "pelListGrid000005")["visibleColumnIds"] as MutableList<Any?>
            columns.add(1, "fldTaskDone000011")
        }
        // An undone task's box is read out as not checked.
        drawnUntil { "Not checked" in screen.composeTexts() }
        screen.screenshot("interface-list-checkboxes")
    }

    @Test
    fun aColumnHeaderOpensTheListOfEveryColumn() {
        val screen = taskList()
        ShadowChoreographer.setPaused(true) // frames at their times
        // Hours' header opens the column list, Hours marked selected; the primary Name is listed too.
        clickCompose("Hours")
        drawnUntil { "Selected" in screen.composeTexts() }
        assertEquals(listOf("Name", "Name"), screen.composeTexts().filter { it == "Name" })
        // Name picked there: the sheet closes.
        clickCompose("Name")
        drawnUntil { "Selected" !in screen.composeTexts() }
        screen.screenshot("interface-list-column-picked")
    }

    @Test
    fun pageButtonsOpenTheirUrlAndPage() {
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        StandIn.start()
        val home = signedInHome()
        home.startActivity(InterfaceActivity.getIntent(home, IntentKey.Interface.PageBundle(ApplicationId("appLaunch00000001"), PageBundleId("pbdLaunch00000001"), PageId("pagLaunchDash0003"), PageNavigationOrigin.OTHER)))
        val screen = followActivities(home, restMillis = 2000)
        // The Board page's dashboards (over Tasks and People) show their call-to-action buttons: one opens its URL in the
        // browser, the other opens the page it names.
        assertTrue(shows(screen, "Board"))
        clickCompose("Board")
        assertTrue(shows(screen, "Open the launch site"))
        clickCompose("Open the launch site")
        val browser = shadowOf(screen.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://example.com/launch", browser.action to browser.dataString)
        clickCompose("Open the team page")
        assertTrue(shows(screen, "Launch team"))
        screen.screenshot("interface-button")
    }

    @Test
    fun recordPageButtonUpdatesItsRecord() {
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val screen = taskRecordPage()
        // Its record container shows the row read by the page's query (its name), and its button sets the row's Done.
        assertTrue(shows(screen, "Design launch banner"))
        clickCompose("Mark done")
        val cells = StandIn.store.records("tables").getValue("tblTasks000000001").let { (it["rows"] as List<*>).first() as Map<*, *> }["cellValuesByColumnId"] as Map<*, *>
        assertTrue(idleUntil { cells["fldTaskDone000011"] == true })
        assertTrue(shows(screen, "Done"))
        screen.screenshot("interface-record-button")
    }

    @Test
    fun aCellEditedInARecordPageReachesTheStore() {
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val screen = taskRecordPage()
        // The record container's Priority editor (a rating): three stars tapped are written to the row.
        assertTrue(shows(screen, "Priority"))
        screen.tap("Rating 3 of 5")
        val cells = StandIn.store.records("tables").getValue("tblTasks000000001").let { (it["rows"] as List<*>).first() as Map<*, *> }["cellValuesByColumnId"] as Map<*, *>
        assertTrue(idleUntil { (cells["fldTaskPriority04"] as Number).toInt() == 3 })
        screen.screenshot("interface-cell-edit")
    }

    @Test
    fun interfaceIsSharedWithAChosenCollaborator() {
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        StandIn.start()
        val home = signedInHome()
        // The interface sharing sheet, as its own entry (IntentKey.Interface.Sharing) opens it.
        home.startActivity(InterfaceActivity.getIntent(home, IntentKey.Interface.Sharing(ApplicationId("appLaunch00000001"))))
        val screen = followActivities(home, restMillis = 2000)
        // The base's collaborators (from the base's read) to choose from, and those with access (readSharingInfo).
        assertTrue(idleUntil { screen.composeTexts().containsAll(listOf("alice@example.com", "bruno@example.com", "Manage access", "Bruno Keller")) })
        // One chosen, the base's interfaces (all selected), then the message step shares them at the level shown (Editor).
        clickCompose("Bruno Keller")
        clickCompose("Next")
        assertTrue(idleUntil { "Launch dashboard" in screen.composeTexts() })
        clickCompose("Next")
        screen.screenshot("interface-sharing")
        clickCompose("Share")
        val shares = StandIn.store.records("pageBundles").getValue("pbdLaunch00000001")["collaborators"] as List<*>
        assertTrue(idleUntil { mapOf("userId" to "usrBruno000000002", "permissionLevel" to "edit", "grantedByUserId" to "usrAlice000000001") in shares })
    }

    @Test
    fun manageAccessChangesAndRemovesAccess() {
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        StandIn.start()
        val home = signedInHome()
        sharing = Robolectric.buildActivity(InterfaceActivity::class.java, InterfaceActivity.getIntent(home, IntentKey.Interface.Sharing(ApplicationId("appLaunch00000001")))).setup()
        val screen = followActivities(sharing!!.get(), restMillis = 2000)
        ShadowChoreographer.setPaused(true) // frames at their times
        drawnUntil { "Manage access" in screen.composeTexts() }
        clickCompose("Manage access")
        // The base's commenter Bruno is made an editor of its interfaces (his level replaced); Carla, who holds them alone, loses them.
        drawnUntil { "Manage access for carla@example.com" in screen.composeTexts() }
        clickCompose("Manage access for bruno@example.com")
        drawnUntil { "Remove access" in screen.composeTexts() }
        clickCompose("Editor")
        val shares = StandIn.store.records("pageBundles").getValue("pbdLaunch00000001")["collaborators"] as List<*>
        drawnUntil { mapOf("userId" to "usrBruno000000002", "permissionLevel" to "edit", "grantedByUserId" to "usrAlice000000001") in shares }
        // His row, headed by his e-mail as the code heads it, shows his new level.
        drawnUntil { screen.composeNodes().any { "Manage access for bruno@example.com" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && "Editor" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
        clickCompose("Manage access for carla@example.com")
        drawnUntil { "Remove access" in screen.composeTexts() }
        clickCompose("Remove access")
        drawnUntil { shares.none { (it as Map<*, *>)["userId"] == "usrCarla000000003" } }
        screen.screenshot("interface-manage-access")
    }

    @Test
    fun manageAccessListsCollaboratorsWhenNoPageIsAnEntryPage() {
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // Every page of the base's interface a record (row) page: no page bundle has a published entry page to name as the pages context.
        StandIn.start().records("pages").values.filter { it["applicationId"] == "appLaunch00000001" }.forEach { it["tableId"] = "tblTasks000000001" }
        val home = signedInHome()
        sharing = Robolectric.buildActivity(InterfaceActivity::class.java, InterfaceActivity.getIntent(home, IntentKey.Interface.Sharing(ApplicationId("appLaunch00000001")))).setup()
        val screen = followActivities(sharing!!.get(), restMillis = 2000)
        ShadowChoreographer.setPaused(true) // frames at their times
        drawnUntil { "Manage access" in screen.composeTexts() }
        clickCompose("Manage access")
        // The sharing info is read without a pages context, and Carla, who holds the interface, is listed.
        drawnUntil { "Manage access for carla@example.com" in screen.composeTexts() }
        screen.screenshot("interface-manage-access-no-entry-page")
    }

    @Test
    fun advancedAiFieldsFollowTheirOwnFlag() {
        // Only the user's advanced AI fields flag on: the interface's flags say advanced AI fields are enabled.
        val flags = object : FeatureFlagDataProvider {
            override fun isUserFeatureEnabled(featureFlag: UserFeatureFlag, logExposure: Boolean) = featureFlag == UserFeatureFlag.ANDROID_ADVANCED_AI_FIELDS
            override fun isGlobalFeatureFlagEnabled(featureFlag: GlobalFeatureFlag) = false
            override fun isApplicationFeatureEnabled(featureFlag: ApplicationFeatureFlag, applicationId: String?) = false
            override fun areApplicationFeaturesEnabled(applicationId: String?, vararg featureFlags: ApplicationFeatureFlag) = false
        }
        assertTrue(flags.getInterfaceFeatureFlags().isAdvancedAiFieldsEnabled)
    }
}

/** Home, signed in (the store changed by [prepare] first), and its Recent list's "Launch dashboard" tapped (what the row runs); the screen the app rests on. */
private fun launchDashboard(prepare: Store.() -> Unit = {}): Activity {
    StandIn.start().prepare()
    val home = signedInHome()
    val fragment = (home as FragmentActivity).supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments }.first { it is HomescreenHomeFragment }
    ViewModelProvider(fragment)[HomescreenHomeViewModel::class.java]
        .onPageBundleClicked(PageBundleId("pbdLaunch00000001"), ApplicationId("appLaunch00000001"), PageNavigationOrigin.HOMESCREEN_RECENTS)
    return followActivities(home, restMillis = 2000)
}

/** The Task list page (a query container over Tasks whose grid is its one view), opened from the Launch dashboard; the screen it shows with its tasks. */
private fun taskList(prepare: Store.() -> Unit = {}): Activity {
    val screen = openTaskList(prepare)
    assertTrue(shows(screen, "Book launch venue"))
    return screen
}

/** The Task list page tapped on the Launch dashboard (the store changed by [prepare] first); the screen, whatever its grid shows. */
private fun openTaskList(prepare: Store.() -> Unit = {}): Activity {
    Settings.Global.putFloat(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    val screen = launchDashboard(prepare)
    assertTrue(shows(screen, "Task list"))
    clickCompose("Task list")
    return screen
}

/** A task's record page, as its link opens it from home
 * (airtable://appLaunch00000001/pagLaunchTask0004/recTask0000000001?home=pagLaunchHome0001); the screen the app rests on. */
private fun taskRecordPage(): Activity {
    StandIn.start()
    val home = signedInHome()
    home.startActivity(InterfaceActivity.getIntent(home, IntentKey.Interface.RecordPage.WithPageId(ApplicationId("appLaunch00000001"), PageId("pagLaunchHome0001"), PageId("pagLaunchTask0004"), RowId("recTask0000000001"))))
    return followActivities(home, restMillis = 2000)
}

/** Runs the app until the screen, drawn again (the host draws no window by itself), shows [text]. */
fun shows(screen: Activity, text: String) = idleUntil {
    screen.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
    text in screenTexts(screen.window.decorView).map(String::trim)
}
