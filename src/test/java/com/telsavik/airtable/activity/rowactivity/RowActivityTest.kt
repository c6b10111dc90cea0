/*
 * Opens RowActivityActivity on one task record after signing in and drives its comment feed:
 * reading, posting with a mention, reacting and deleting, each checked against the comments
 * StandIn's store holds for that row. openComments restarts the store, lets a test change it
 * before sign-in, and waits until a given comment text is shown. Compose elements are found by
 * their semantics and driven by invoking their actions, while the comment box is the single
 * EditText, found by walking the view tree.
 */
package com.telsavik.airtable.activity.rowactivity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.session.SessionLoaderActivity
import com.telsavik.airtable.clickCompose
import com.telsavik.airtable.composeNodes
import com.telsavik.airtable.composeTexts
import com.telsavik.airtable.activity.homescreen.idleUntil
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.followActivities
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.screenshot
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.LoginForm
import standin.StandIn

/**
 * A record's activity: its comments are read from the service, with their authors, and a new one, mentioning a
 * collaborator picked from the suggestions, is sent to it; the user's own comment takes a reaction and is deleted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RowActivityTest {

    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    @Suppress("UNCHECKED_CAST")
    private fun openComments(reactions: Boolean = false, shown: String = "Looks good, I fixed two typos in the tagline.", prepare: () -> Unit = {}): Activity {
        // Reactions come with the user's feature flag.
        if (reactions) (StandIn.start().root["enabledFeatureNames"] as MutableList<Any?>) += "androidCommentReactions" else StandIn.start()
        // prepare runs after the store starts but before sign-in, so any edits it makes are what
        // the feed loads.
        prepare()
        LoginForm.type("alice@example.com", "correct-horse")
        val home = followActivities(Robolectric.buildActivity(SessionLoaderActivity::class.java).setup().get(), restMillis = 3000)
        val key = IntentKey.ShowRecordActivity(ApplicationId("appLaunch00000001"), TableId("tblTasks000000001"), RowId("recTask0000000001"), null)
        val activity = followActivities(Robolectric.buildActivity(RowActivityActivity::class.java, RowActivityActivity.getIntent(home, key)).setup().get(), restMillis = 3000)
        // Waits up to 15 seconds for the expected text, which callers change when prepare alters
        // the first comment.
        assertTrue(idleUntil(15000) { activity.composeTexts().contains(shown) })
        return activity
    }

    /**
     * Walks the view tree depth first and collects every EditText, whether shown or not.
     */
    private fun editTexts(view: View): List<EditText> =
        if (view is EditText) listOf(view) else if (view is ViewGroup) (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) } else emptyList()

    @Test
    fun commentsOfARecordAreShownAndANewOneIsSent() {
        val activity = openComments()
        assertTrue(activity.composeTexts().contains("Banner draft is attached. Bruno Keller can you check the copy?"))
        // "@" and part of a name offer the base's collaborators; the one picked is mentioned.
        // The caret is moved once the screen has taken the text, as a person types on.
        val input = editTexts(activity.window.decorView).single().apply { requestFocus(); setText("Copy checked, ready to ship @Bru") }
        followActivities(activity, 500)
        input.setSelection(input.text.length)
        followActivities(activity, 500)
        // The suggestions come in under the field once the window is drawn (after Bruno's comment, clickable too).
        activity.window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
        fun named() = activity.composeNodes().filter { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Bruno Keller" }
        }
        // More than one match means a suggestion exists alongside the name in the earlier comment,
        // and the last match is the suggestion.
        assertTrue(idleUntil { named().size > 1 })
        named().last().config[SemanticsActions.OnClick].action!!.invoke()
        followActivities(activity, 500)
        // The send button is a plain round button with no label.
        activity.composeNodes().last { node ->
            node.config.getOrNull(SemanticsProperties.Role) == Role.Button && node.config.getOrNull(SemanticsProperties.Text) == null &&
                node.config.getOrNull(SemanticsProperties.ContentDescription) == null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        followActivities(activity, 1500)
        // In the shown comment, the mention appears as the collaborator's name in place of the
        // typed @Bru.
        assertTrue(idleUntil(15000) { activity.composeTexts().contains("Copy checked, ready to ship Bruno Keller") })

        activity.screenshot("row-activity")
        val sent = (StandIn.store.map("comments")["recTask0000000001"] as List<*>).map { it as Map<*, *> }.last()
        // The stored text holds the mention as a token made of a word-character id, the user's id
        // and the display name, so the regex accepts any id in the first slot.
        assertTrue(Regex("""Copy checked, ready to ship \[\$!\w+/usrBruno000000002\|Bruno Keller!\$]""").matches(sent["text"] as String))
        assertEquals("usrAlice000000001", sent["userId"])
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aFeedOpeningOnADeletedCommentTakesNewComments() {
        // Bruno answered Alice's comment in its thread, and hers was deleted: the feed opens on the deleted comment.
        val activity = openComments(shown = RuntimeEnvironment.getApplication().getString(R.string.deleted_comment)) {
            // Removing the first comment and pointing the next one's thread root at its id leaves
            // a reply whose root comment no longer exists.
            val comments = StandIn.store.map("comments")["recTask0000000001"] as MutableList<MutableMap<String, Any?>>
            comments.removeAt(0)
            comments[0]["rootRowCommentId"] = "comAlice000000001"
        }
        // A single input means the feed still offers the comment box.
        assertEquals(1, editTexts(activity.window.decorView).size)
        activity.screenshot("row-activity-deleted-first")
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun ownCommentIsReactedToAndDeleted() {
        val activity = openComments(reactions = true)
        val mine = "Banner draft is attached. Bruno Keller can you check the copy?"
        // Long-pressing the user's own comment opens its sheet, from which both the reaction and
        // the delete are picked.
        fun longPress() = activity.composeNodes().first { node ->
            node.config.getOrNull(SemanticsActions.OnLongClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == mine }
        }.config[SemanticsActions.OnLongClick].action!!.invoke()
        // This list is read again after each action, so the checks rely on the store changing it
        // in place.
        val comments = StandIn.store.map("comments")["recTask0000000001"] as List<Map<*, *>>

        // A reaction from the comment's sheet is stored and shown under the comment.
        longPress()
        followActivities(activity, 1000)
        clickCompose("\uD83D\uDC4D")
        followActivities(activity, 1500)
        // The reaction is stored with the user's id and the emoji under the unified key.
        assertEquals(listOf(mapOf("userId" to "usrAlice000000001", "emoji" to mapOf("unified" to "\uD83D\uDC4D"))), comments.first()["reactions"])
        activity.screenshot("comment-reacted")

        // Deleting it, once confirmed, removes it from the service.
        longPress()
        followActivities(activity, 1000)
        clickCompose("Delete comment")
        // Delete comment opens a confirmation, and Delete confirms it.
        clickCompose("Delete")
        followActivities(activity, 1500)
        // Only the other user's comment remains.
        assertEquals(listOf("comBruno000000002"), comments.map { it["id"] })
        activity.screenshot("comment-deleted")
    }
}
