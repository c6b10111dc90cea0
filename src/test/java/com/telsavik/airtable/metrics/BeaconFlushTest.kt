/*
 * Checks that beacon metrics events reach the server, using a local HttpServer on localhost:8080
 * that records each request's signature header and body and answers with a status the test can
 * change. The App class gives the metrics component its dependencies through a hand-built entry
 * point object instead of a Hilt graph. loginLogged builds the component, connects its backends,
 * logs one login event and waits until the Rx single thread has queued it. Each test then flushes
 * the beacon queue and counts the requests the server saw; the failure-count preference links the
 * flush results to the queue being dropped.
 */
package com.telsavik.airtable.metrics

import android.app.Application
import android.content.Context
import com.telsavik.airtable.dagger.ApplicationCoreModule
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.telsavik.airtable.android.core.lib.interfaces.SharedPrefsKey
import com.telsavik.airtable.android.core.lib.interfaces.SharedPrefsStorage
import com.telsavik.airtable.dagger.HttpClientsModule
import com.telsavik.airtable.dependencytools.components.CommonAirtableModule
import com.telsavik.airtable.dependencytools.components.ReleaseCommonAirtableModule
import com.telsavik.airtable.libcouroutine.AirtableCoroutineDispatchersModule
import com.telsavik.airtable.libcouroutine.AirtableCoroutineScopesModule
import com.telsavik.airtable.metrics.di.MetricsDependenciesEntryPoint
import com.telsavik.airtable.metrics.loggers.AirtableAppEventLogger
import com.telsavik.airtable.network.connectivity.ConnectivityInfoProvider
import com.telsavik.airtable.util.AirtableExceptionLogger
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandIn

/**
 * Beacon events: a logged event goes through the metrics component that HttpClientsModule builds to the
 * server named by R.string.server_url (a local server here), and a failure streak drops the queue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BeaconFlushTest.App::class)
class BeaconFlushTest {
    /** The app's Hilt graph hands the metrics component its common dependencies through this entry point. */
    class App : Application(), GeneratedComponentManager<Any> {
        /**
         * A new object, with its own CommonAirtableModule, is built on each call, so callers never
         * share one instance between calls.
         */
        override fun generatedComponent(): Any = object : MetricsDependenciesEntryPoint, GeneratedComponent {
            val common = CommonAirtableModule()
            override fun ioDispatcher() = AirtableCoroutineDispatchersModule.providesIoDispatcher()
            override fun mainDispatcher() = AirtableCoroutineDispatchersModule.providesMainDispatcher()
            override fun defaultDispatcher() = AirtableCoroutineDispatchersModule.providesDefaultDispatcher()
            override fun mainImmediateDispatcher() = AirtableCoroutineDispatchersModule.providesMainImmediateDispatcher()
            override fun applicationIoCoroutineScope() =
                AirtableCoroutineScopesModule.provideAndroidApplicationIoScope(ioDispatcher())
            override fun applicationDefaultCoroutineScope() =
                AirtableCoroutineScopesModule.provideAndroidApplicationDefaultScope(defaultDispatcher())
            override fun toaster() = common.provideToaster(this@App)
            override fun debugToaster() = common.provideDebugToaster(this@App)
            override fun isDebug() = ReleaseCommonAirtableModule().provideIsDebug()
            override fun textUtilsWrapper() = common.testUtilsWrapper()
        }
    }

    /**
     * Each entry pairs the signature header (null if absent) with the body. The handler runs on
     * the server's thread while the test reads the list, hence a copy-on-write list.
     */
    private val requests = CopyOnWriteArrayList<Pair<String?, String>>()
    /**
     * The handler reads this field on every request, so changing it before a flush decides whether
     * that flush succeeds.
     */
    private var status = 200
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        StandIn.stop()
        // Backlog 0 lets the system pick its default queue length. The port matches the server URL
        // the metrics component posts to.
        server = HttpServer.create(InetSocketAddress("localhost", 8080), 0)
        server.createContext("/internal/beacon-mobile") { exchange ->
            requests += exchange.requestHeaders.getFirst("X-Airtable-Signature") to
                exchange.requestBody.readBytes().decodeToString()
            // Length -1 sends the status with no response body.
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = SharedPrefsStorage(ApplicationCoreModule.provideSharePreferences(context))

    /**
     * The steps run in a fixed order: backends connect before the login is logged, and the
     * blocking Completable on Schedulers.single waits behind any work already queued on that one
     * thread. The event is therefore in the queue when this returns.
     */
    private fun loginLogged(): com.telsavik.airtable.metrics.di.MetricsComponent {
        val exceptionLogger = AirtableExceptionLogger(ConnectivityInfoProvider.create(context))
        val appLogger = AirtableAppEventLogger(exceptionLogger)
        val component = HttpClientsModule.provideMetricsComponent(
            context, setOf(appLogger), emptySet(), exceptionLogger, Single.just("hb-1"),
            prefs, prefs, null, Schedulers.trampoline(),
        )
        component.loggingBackends().forEach { it.connect() }
        appLogger.logUserLogin("usrLogin0000001", "email")
        // the beacon backend takes events on the single Rx thread: let it drain
        Completable.complete().subscribeOn(Schedulers.single()).blockingAwait()
        return component
    }

    @Test
    fun loggedEventIsSignedAndSentOnFlush() {
        // Flushing sends whatever the login left in the queue; blockingAwait rethrows if the
        // request fails.
        val beacon = loginLogged().beaconHttpClient()
        beacon.flushQueue().blockingAwait()

        assertEquals(1, requests.size)
        val (signature, body) = requests[0]
        // The header must read "t=" with digits, then ",v0=" with exactly 64 lowercase hex
        // characters. The message shows the actual value on failure.
        assertTrue(signature!!, Regex("t=\\d+,v0=[0-9a-f]{64}").matches(signature))
        assertTrue(body, body.contains("usrLogin0000001"))
        // The event's own properties go with it.
        assertTrue(body, body.contains("\"method\":\"email\""))
        // sent events leave the queue: the next flush sends nothing
        beacon.flushQueue().blockingAwait()
        assertEquals(1, requests.size)
    }

    @Test
    fun sixFailuresInARowDropTheQueue() {
        // Every request now gets 500, so every flush fails.
        status = 500
        val beacon = loginLogged().beaconHttpClient()
        // Each of the six flushes must fail and send one request. The loop then polls the
        // failure-count preference for up to 5 seconds, because the count is written after the
        // error has reached the caller.
        repeat(6) { i ->
            assertTrue(runCatching { beacon.flushQueue().blockingAwait() }.isFailure)
            // the failure is counted just after the error reaches the caller
            val counted = if (i < 5) i + 1 else 0
            val deadline = System.currentTimeMillis() + 5_000
            // The default of -1 keeps a missing key from matching any expected count, including
            // the 0 expected after the sixth failure.
            while (prefs.getOrDefault(SharedPrefsKey.FlushLogsFailureCount(), -1, Int::class.javaObjectType) != counted &&
                System.currentTimeMillis() < deadline) Thread.sleep(10)
        }
        assertEquals(6, requests.size)
        // The queue was dropped, so this flush succeeds with no new request: the count stays at
        // six.
        beacon.flushQueue().blockingAwait()
        assertEquals(6, requests.size)
    }
}
