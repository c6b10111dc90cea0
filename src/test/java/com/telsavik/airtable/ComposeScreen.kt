/*
 * Reads and taps the Compose content that tests check. composeNodes gathers every Compose root in
 * all windows the window manager holds and flattens their merged semantics trees into one list of
 * nodes that have a size. composeTexts and tap work from that list: composeTexts collects shown,
 * edited and described text, and tap invokes the click action of the first node that matches.
 * screenshot writes an activity's window to a PNG, but only when a folder is given as a system
 * property.
 */
package com.telsavik.airtable

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File

/** The semantics nodes of the Compose content in the app's windows, dialogs and sheets too (merged: one node per control) that show with a size. */
fun Activity.composeNodes(): List<SemanticsNode> {
    // Roots are kept in window order, and within a window in depth-first order, which decides
    // which node tap finds first.
    val roots = mutableListOf<ViewRootForTest>()
    fun walk(view: View) {
        // The walk does not stop at a root, so a Compose root nested deeper inside another one is
        // collected as well.
        if (view is ViewRootForTest) roots += view
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    val global = Class.forName("android.view.WindowManagerGlobal")
    // filterIsInstance drops any entry that is not a View instead of failing on a cast.
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
    views.filterIsInstance<View>().forEach { walk(it) }
    // Only what shows with a size: a person can neither read nor tap the rest.
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node).filter { it.size.width > 0 && it.size.height > 0 } + node.children.flatMap { all(it) }
    // rootSemanticsNode is the merged tree, so a button that wraps a text shows up as one node
    // that carries both the click action and the text.
    return roots.flatMap { all(it.semanticsOwner.rootSemanticsNode) }
}

/** The texts that the screen shows, as a person reads them. */
fun Activity.composeTexts(): List<String> = composeNodes().flatMap { node ->
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
}

/** Taps the control that shows [text] (or has it as its content description). */
fun Activity.tap(text: String) {
    // first throws when no node has a click action and a text or description exactly equal to
    // text. Among several matches, the earliest in window and tree order wins.
    val node = composeNodes().first { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text))
    }
    // Unlike clickCompose, this runs no looper time afterwards, so the caller must let posted work
    // run before reading the result.
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Writes a PNG of this activity's window when -Dtest.screens names a folder (to look at a job's last screen). */
fun Activity.screenshot(name: String) {
    // Without the property, nothing is drawn and no file is written.
    val folder = System.getProperty("test.screens") ?: return
    val root = window.decorView
    // The bitmap takes the decor view's laid-out size; createBitmap rejects a width or height of
    // 0, so the window must already be laid out.
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    // The parent folders are created first, so a name with a slash in it, such as "run/base",
    // still gets written.
    File(folder, "$name.png").apply { parentFile.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
