/*
 * Clicks Compose content in any window the app shows and draws windows that the test host never
 * draws. windowRoots reads the root view of every window from the window manager through
 * reflection, and composeRoots walks each view tree down to its Compose roots. clickCompose first
 * lays out every root. It then searches the merged semantics nodes, newest window first, invokes
 * the chosen node's click action and runs the main looper for a second. drawnUntil draws every
 * window on each idle step until its condition holds.
 */
package com.telsavik.airtable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.telsavik.airtable.activity.homescreen.idleUntil
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Clicks, as a person would tap it, the Compose element whose text or content description is [label] (null: one
 * with neither, such as an icon-only row), in any window the app shows (activities, dialogs, menus), through the
 * element's own click action; only one that shows with a size.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun clickCompose(label: String?) {
    // The screen as a person sees it: what Compose shows is measured and placed, as before a frame is drawn.
    windowRoots().flatMap(::composeRoots).forEach { it.measureAndLayoutForTest() }
    // The newest window first (a menu or dialog above its activity); in a window, the first such element.
    val windows = windowRoots().reversed().map { root -> composeRoots(root).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) } }
    // firstNotNullOfOrNull stops at the first window that has a match, so a dialog's button wins
    // over a button with the same label in the activity beneath it. With a null label, only a node
    // with no text and no content description matches. A clickable node of zero width or height is
    // always skipped.
    val node = windows.firstNotNullOfOrNull { nodes ->
        nodes.firstOrNull { (if (label == null) it.labels().isEmpty() else label in it.labels()) && it.config.getOrNull(SemanticsActions.OnClick) != null && it.size.width > 0 && it.size.height > 0 }
    } ?: error("No clickable \"$label\" among ${windows.flatten().map { it.labels() }.filter { it.isNotEmpty() }}")
    // The action is called directly, not through a touch event, so hit testing plays no part
    // beyond the size check above.
    node.config[SemanticsActions.OnClick].action!!.invoke()
    // A second of looper time lets the work that the click posts, such as an activity start or a
    // recomposition, run before the caller reads the screen.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/**
 * Text values come first and content descriptions after them. An icon whose only description is
 * "More options" yields a single-item list, which is what the label and null checks in
 * clickCompose test.
 */
private fun SemanticsNode.labels(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

/**
 * A Compose root is returned without visiting its children, so only the outermost root of each
 * subtree is collected.
 */
private fun composeRoots(view: View): List<RootForTest> = when (view) {
    is RootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/** The root views of every window that the window manager holds. */
@Suppress("UNCHECKED_CAST")
fun windowRoots(): List<View> {
    // The class is hidden from the public API, so it is loaded by name; its mViews list holds the
    // root view of every window added, dialogs and popups included.
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    // toList copies the list, so windows opened or closed while the caller iterates do not change
    // it.
    return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
}

/**
 * Runs the app until [done]; the host draws no window, so each is drawn here as a device would, for Compose to place
 * what moved (a sheet rising, a list coming in). A sheet animates without end: the test runs frames at their times
 * (ShadowChoreographer.setPaused(true)) and ends the screen after it, so that no frame stays pending.
 */
fun drawnUntil(done: () -> Boolean) = assertTrue(idleUntil {
    // Each root is drawn into a fresh 1x1 bitmap only to run the draw pass, and the pixels are
    // discarded.
    windowRoots().forEach { it.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))) }
    // done is checked after the draw, so it sees what that frame placed.
    done()
})
