/*
 * Drives the app under Robolectric as a standalone program and records the screen it settles on.
 * Settings reach the JUnit-built LaunchApp only as system properties, set by main or on the
 * command line. launch builds the first activity with startActivity, then followActivities idles
 * the main looper and turns each recorded start into a live activity. It uses applyStartFlags for
 * task flags and destroyFinishedActivities to close what the app finished, and both read
 * Robolectric's lifecycle monitor to learn which activities are open.
 */
package com.telsavik.airtable

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.lang.ref.WeakReference
import java.time.Duration
import standin.LoginForm
import standin.StandIn
import kotlin.coroutines.ContinuationInterceptor
import kotlin.system.exitProcess

/**
 * Starts the app outside the test suite: `main` hands [LaunchApp] to JUnit, Robolectric creates the
 * Application (Hilt injection), the service's stand-in starts (stubs/server), the LAUNCHER activity runs to
 * RESUMED and each activity that the app starts after it is started in turn until the app rests; then the view
 * tree of the one on top is printed and a PNG of its window written (GraphicsMode.NATIVE). With
 * -Dlauncher.email/-Dlauncher.password the login page is filled in with them, once: the signed-in start.
 * Not picked up by surefire (class names do not end in Test).
 */
object AppLauncher {
    @JvmStatic
    fun main(args: Array<String>) {
        // Set before JUnitCore builds the Robolectric runner, so the sandbox that the runner
        // creates sees it.
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        if (args.isNotEmpty()) System.setProperty("launcher.out", args[0])
        if (args.size > 1 && args[1].isNotEmpty()) System.setProperty("launcher.activity", args[1])   // optional: another Activity class
        val result = JUnitCore().run(LaunchApp::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/**
 * xhdpi is twice mdpi density, so the 360 by 640 dp window is 720 by 1280 pixels.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Throws if the manifest declares no LAUNCHER activity for the package.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setClassName replaces only the component, so the launcher's action and category stay on
        // the intent.
        System.getProperty("launcher.activity")?.let { intent.setClassName(app, it) }
        println("Application: ${app.javaClass.name}")
        println("Launcher activity: ${intent.component!!.className}")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        StandIn.start()
        // The host's media decoder: Robolectric's MediaPlayer plays a data source only when it is told its media info
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // The login runs only with a non-empty email; a missing password becomes the empty string.
        System.getProperty("launcher.email").orEmpty().takeIf { it.isNotEmpty() }?.let {
            LoginForm.type(it, System.getProperty("launcher.password").orEmpty())
        }
        var activity = followActivities(startActivity(cls, intent))
        // -Dlauncher.then: a screen started once the start rests (a signed-in screen that nothing opens)
        System.getProperty("launcher.then").orEmpty().takeIf { it.isNotEmpty() }?.let {
            // Its intent carries only the class name, and its rested result replaces the first
            // chain's activity.
            @Suppress("UNCHECKED_CAST")
            activity = followActivities(startActivity(Class.forName(it) as Class<Activity>, Intent().setClassName(app, it)))
        }
        println("Resting activity: ${activity.javaClass.name}")
        // The decor view is the window's root, so the dump and the image include everything the
        // window holds, not only the content view.
        val root = activity.window.decorView
        dump(root, 0)
        // createBitmap throws if the decor view has zero width or height, that is, if it was never
        // laid out.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val out = File(System.getProperty("launcher.out", "target/screenshot.png")).absoluteFile
        out.parentFile.mkdirs()
        // PNG is lossless, so the quality of 100 is ignored.
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot ${root.width}x${root.height} -> $out")
    }

    fun dump(v: View, depth: Int) {
        val text = (v as? TextView)?.text?.let { " text=\"$it\"" } ?: ""
        // A view that draws text without being a TextView can still show it here, through the text
        // of its accessibility node.
        val sem = v.createAccessibilityNodeInfo().let { n -> n.text?.let { " a11y=\"$it\"" } ?: "" }
        println("  ".repeat(depth) + v.javaClass.simpleName + text + sem)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}

/**
 * Runs the main looper and starts each activity that the app starts, as the system would, until none starts
 * for [restMillis]; returns the last one started.
 */
fun followActivities(first: Activity, restMillis: Long = 5000): Activity {
    var top = first
    // The rest window is measured in wall-clock time, while idleFor advances the looper's own
    // clock by 50 ms on each pass.
    var quietSince = System.currentTimeMillis()
    while (System.currentTimeMillis() - quietSince < restMillis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        destroyFinishedActivities()
        // Robolectric hands out the latest start first: the screens started together go up in their own order.
        val started = generateSequence { shadowOf(top.application).nextStartedActivity }.toList().asReversed()
        if (started.isEmpty()) {
            // Sleeps instead of spinning; quietSince is not reset, so 5000 ms without a start ends
            // the loop.
            Thread.sleep(20)
            continue
        }
        // If the app starts A and then B, started holds A, B in that order, so B ends as top.
        for (next in started) {
            // resolveActivity returns null for an intent that no declared activity matches; such
            // starts are printed and skipped.
            val name = top.packageManager.resolveActivity(next, 0)?.activityInfo?.name
            println("Started: ${name ?: next}")
            // A start that applyStartFlags hands to an existing activity makes that activity top;
            // otherwise a new instance is built.
            @Suppress("UNCHECKED_CAST")
            if (name != null) top = applyStartFlags(next, name) ?: startActivity(Class.forName(name) as Class<Activity>, next)
        }
        quietSince = System.currentTimeMillis()
    }
    return top
}

/**
 * Destroys each activity that the app has finished, as the system does once it is off the screen: the host leaves a
 * finished activity resumed, and its screens go on following the app's state (a finished base preview set the view of
 * the base opened after it).
 */
fun destroyFinishedActivities() {
    // Collects activities in every live stage, leaving out DESTROYED, and closes each finishing
    // one through its Robolectric controller, read reflectively from its shadow, which takes it on
    // to destroyed.
    val monitor = ActivityLifecycleMonitorRegistry.getInstance()
    listOf(Stage.CREATED, Stage.STARTED, Stage.RESUMED, Stage.PAUSED, Stage.STOPPED).flatMap { monitor.getActivitiesInStage(it) }
        .filter { it.isFinishing }
        .forEach { ReflectionHelpers.getField<ActivityController<*>>(shadowOf(it), "controller").close() }
}

/**
 * Honours the start flags that the app sets, as the system does in its one task: CLEAR_TASK finishes every open
 * activity; CLEAR_TOP finishes those above the last open one of the started class, and that one too unless SINGLE_TOP
 * hands it the intent (onNewIntent). The finished ones are destroyed; returns the one handed the intent, if any.
 */
fun applyStartFlags(intent: Intent, name: String): Activity? {
    // The lifecycle monitor keeps the activities in the order they were created.
    val open = ReflectionHelpers.getField<List<Any>>(ActivityLifecycleMonitorRegistry.getInstance(), "activityStatuses")
        .mapNotNull { ReflectionHelpers.getField<WeakReference<Activity>>(it, "activityRef").get() }
        .filter { !it.isFinishing && !it.isDestroyed }
    // lastOrNull takes the most recently created open instance, since open keeps creation order;
    // without CLEAR_TOP there is no target.
    val target = open.lastOrNull { it.javaClass.name == name }?.takeIf { intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 }
    // Only CLEAR_TOP together with SINGLE_TOP keeps the target alive.
    val reused = target?.takeIf { intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 }
    when {
        // CLEAR_TASK is tested first, so it finishes every open activity even when CLEAR_TOP found
        // a target.
        intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 -> open
        // With A, B, C, D open and target B, a reused B stays and C and D finish; otherwise B, C
        // and D finish and the caller builds a new B.
        target != null -> open.drop(open.indexOf(target) + if (reused != null) 1 else 0)
        else -> emptyList()
    }.forEach { it.finish() }
    destroyFinishedActivities()
    // The kept activity receives the intent through its controller's newIntent, which calls
    // onNewIntent.
    reused?.let { ReflectionHelpers.getField<ActivityController<*>>(shadowOf(it), "controller").newIntent(intent) }
    return reused
}

/** Starts an activity as the system would: one that finishes in onCreate (e.g. redirected to sign-in) is not resumed. */
fun startActivity(cls: Class<Activity>, intent: Intent): Activity {
    // create runs alone first, so an activity that finishes during onCreate is caught before the
    // later lifecycle steps.
    val controller = Robolectric.buildActivity(cls, intent).create()
    if (!controller.get().isFinishing) controller.start().postCreate(null).resume()
    return controller.visible().get()
}

/**
 * Robolectric empties the main looper between the tests of one run. A Compose dispatch posted just before that is
 * lost, and Compose's main dispatcher (one per process) keeps waiting for it: no later screen of Compose updates.
 * Posts its waiting tasks again; the frames that the last test's screens waited for are dropped (those screens are
 * gone, and an endless animation of theirs would keep the looper from resting).
 */
fun resumeComposeDispatcher() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
    synchronized(field("lock").get(dispatcher)!!) {
        (field("toRunOnFrame").get(dispatcher) as MutableList<*>).clear()
        field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        if (field("scheduledTrampolineDispatch").getBoolean(dispatcher)) (field("handler").get(dispatcher) as Handler).post(field("dispatchCallback").get(dispatcher) as Runnable)
    }
}
