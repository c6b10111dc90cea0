/*
 * Collects the texts on screen, from text views and Compose semantics alike, for tests to assert
 * on, and drives the main looper until a condition holds. `idleUntil` is the shared wait loop for
 * these tests, with a timeout measured on both the real clock and the looper's clock.
 */
package com.telsavik.airtable.activity.homescreen

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The texts that a screen shows a person: its text views and the text of its composables, each with room to show. */
fun screenTexts(view: View): List<String> = when {
    // Hidden or zero-size views drop their whole subtree, Compose roots included.
    !view.isShown || view.width == 0 || view.height == 0 -> emptyList()
    // A Compose root is itself a ViewGroup, so this case must come before the next one, or its
    // child views would be walked instead of its semantics.
    view is ViewRootForTest -> composeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
    view is ViewGroup -> (0 until view.childCount).flatMap { screenTexts(view.getChildAt(it)) }
    view is TextView -> listOf(view.text.toString())
    else -> emptyList()
}

/**
 * A node's own text counts only if the node has a size, but its children are still walked when it
 * has none.
 */
private fun composeTexts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }.takeIf { node.size.width > 0 && node.size.height > 0 }.orEmpty() +
        node.children.flatMap(::composeTexts)

/**
 * Runs the main looper, as the running app would, until [done] holds (or [timeoutMillis] pass, both on the clock and
 * on the looper's, so that a busy machine gives the app as much of its own time); returns [done]'s last answer.
 */
fun idleUntil(timeoutMillis: Long = 20000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMillis
    var ran = 0L
    // The loop stops only when both clocks have run out: with the default 20000 ms, that means 20
    // s of real time and 400 looper steps of 50 ms.
    while (!done() && (System.currentTimeMillis() < end || ran < timeoutMillis)) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        com.telsavik.airtable.destroyFinishedActivities()
        ran += 50
        // The real sleep gives background threads time to deliver results to the looper.
        Thread.sleep(20)
    }
    // `done()` is asked once more, so a condition met in the last step still counts.
    return done()
}
