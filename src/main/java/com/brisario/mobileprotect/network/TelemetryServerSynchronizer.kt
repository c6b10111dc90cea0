/*
 * Uploads locally stored SDK events to a telemetry endpoint on a background schedule. After
 * scheduleExecution, an executor calls run, which calls sendEvents. sendEvents reads every event
 * from MobileProtectDbHandler, builds one JSON report and POSTs it with the API key as a bearer
 * token. It deletes those same events only when the upload is accepted, so a failed upload is
 * retried on the next run together with any newer events.
 */
package com.brisario.mobileprotect.network

import android.content.Context
import android.util.Log
import com.brisario.mobileprotect.model.MobileProtectDbHandler
import org.json.JSONObject
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.TimerTask
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Marks that no response was received. Real HTTP codes are positive, and HttpURLConnection itself
 * reports -1 for a reply that is not valid HTTP, so both cases count as failure.
 */
private const val INVALID_STATUS_CODE = -1;

/**
 * Synchronize the Mobile Protect telemetry with the MobileProtect admin panel.
 * It will poll the logs from the database every 30 seconds and send it to the
 * MobileProtect cloud.
 */
internal class TelemetryServerSynchronizer(
    private val context: Context,
    private val mobileProtectApiKey: String,
) : TimerTask() {

    override fun run() {
        this.sendEvents()
    }

    /**
     * Send the data gathered by MobileProtect to synchronize with the MobileProtect admin panel
     */
    fun sendEvents() {
        val mobileProtectDbHandler = MobileProtectDbHandler.getInstance(context)
        val sdkEvents = mobileProtectDbHandler.getAllSdkEvents()

        if (sdkEvents.isEmpty()) {
            return
        }

        val jsonPayload = JsonReportGenerator.getEventsReportJson(sdkEvents, context)

        val statusCode = sendEventListToServer(
            jsonPayload,
            "https://telemetry.example/ingest/v1/sdk_events_reports",
            mobileProtectApiKey,
        )

        // Any code below 400 counts as success, including 3xx. For example, 204 clears the events,
        // while 401 or -1 keeps them.
        if (statusCode == INVALID_STATUS_CODE || statusCode >= 400) {
            Log.d("MP_ANDROID", "Status Code: $statusCode. Failed to submit SDK event data to server")

            return
        }

        Log.d("MP_ANDROID", "Status Code: $statusCode. Successfully submitted SDK event data to server")
        // The logs have been successfully shipped. Remove them from the database
        mobileProtectDbHandler.deleteMultipleSdkEvents(sdkEvents)
    }

    fun scheduleExecution() {
        val executorService = Executors.newSingleThreadScheduledExecutor()

        // The first run starts 30 seconds after this call, and each later run starts 30 seconds
        // after the previous one finishes, so runs on this executor never overlap.
        executorService.scheduleWithFixedDelay(this, 30, 30, TimeUnit.SECONDS)
    }

    private fun sendEventListToServer(sdkEventsJson: JSONObject, reportUrl: String, mobileProtectApiKey: String): Int {
        var status = INVALID_STATUS_CODE

        try {
            val conn = URL(reportUrl).openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            conn.setRequestProperty("Authorization", "Bearer $mobileProtectApiKey")
            conn.setRequestProperty("Content-Type", "application/json")
            conn.doOutput = true
            val os: OutputStream = conn.outputStream
            os.bufferedWriter().use {
                it.write(sdkEventsJson.toString())
                it.flush()
            }

            status = conn.responseCode

            conn.disconnect()
        } catch (e: Throwable) {
            Log.d("MP_ANDROID", e.message ?: "")
        }

        return status
    }
}
