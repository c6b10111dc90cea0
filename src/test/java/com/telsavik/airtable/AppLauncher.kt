package com.telsavik.airtable

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * Starts the app outside the test suite: `main` hands [LaunchApp] to JUnit, Robolectric creates the
 * Application (Hilt injection), resolves the LAUNCHER activity from the manifest, runs it to RESUMED,
 * prints the view tree and writes a PNG of the window (GraphicsMode.NATIVE).
 * Not picked up by surefire (class names do not end in Test).
 */
object AppLauncher {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        if (args.isNotEmpty()) System.setProperty("launcher.out", args[0])
        if (args.size > 1 && args[1].isNotEmpty()) System.setProperty("launcher.activity", args[1])   // optional: another Activity class
        val result = JUnitCore().run(LaunchApp::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        System.getProperty("launcher.activity")?.let { intent.setClassName(app, it) }
        println("Application: ${app.javaClass.name}")
        println("Launcher activity: ${intent.component!!.className}")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent).create()
        // As on a device, an activity that finishes in onCreate (e.g. redirected to sign-in) is not resumed.
        if (!controller.get().isFinishing) controller.start().postCreate(null).resume()
        val activity = controller.visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        dump(root, 0)
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val out = File(System.getProperty("launcher.out", "target/screenshot.png")).absoluteFile
        out.parentFile.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot ${root.width}x${root.height} -> $out")
    }

    private fun dump(v: View, depth: Int) {
        val text = (v as? TextView)?.text?.let { " text=\"$it\"" } ?: ""
        val sem = v.createAccessibilityNodeInfo().let { n -> n.text?.let { " a11y=\"$it\"" } ?: "" }
        println("  ".repeat(depth) + v.javaClass.simpleName + text + sem)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
