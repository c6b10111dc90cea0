package com.brisario.mobileprotect.coverage.network

import android.net.InetAddresses
import android.net.Uri
import android.os.Build
import android.util.Patterns
import com.brisario.mobileprotect.IndividualConfig
import com.brisario.mobileprotect.MobileProtect
import com.brisario.mobileprotect.MobileProtectConfig
import com.brisario.mobileprotect.dequeLimiter
import com.brisario.mobileprotect.model.SdkEvent
import java.net.HttpURLConnection
import java.net.InetAddress
import kotlin.collections.ArrayDeque
import kotlin.text.Regex
import okhttp3.Request

/**
 * Service used to capture URL access events. This gets invoked by network instrumentation such as
 * [MobileProtectOkhttpNetworkInterceptor]
 */
internal object NetworkCaptureService {

    // matches any of the provided domains (plus all their subdomains)
    private val domainsToIgnore: Regex =
        """(?i)${listOf("api.sdk-backend.example", "backend-mirror.sdk-backend.example")
            .joinToString("|")}"""
            .toRegex()

    /**
     * Holds recently reported requests for dedupe, capped at 100 entries by dequeLimiter.
     */
    private val limitedDeque: ArrayDeque<RequestData> by dequeLimiter(100)

    private val config: IndividualConfig?
        get() = MobileProtect._config?.individualConfigMap?.get(MobileProtectConfig.COVERAGE_METRICS)

    /**
     * Reporting is on when a config exists and coverage metrics are not explicitly disabled; a
     * missing coverage entry counts as enabled.
     */
    private val shouldReport: Boolean
        get() = MobileProtect._config != null &&
                config?.isEnabled != false

    fun logRequest(
        requestData: RequestData
    ) {
        if (!shouldReport) return

        dedupeAndFilter(requestData) {
            val contextProperties = requestData.toEventContextMap()
            SdkEvent.logNewEvent("URL_ACCESSED", contextProperties, MobileProtect._hostApplication)
        }
    }

    @Synchronized
    private fun dedupeAndFilter(
        requestData: RequestData?,
        action: () -> Unit
    ) {
        // Only report the request if it isn't already in the deque, to conserve bandwidth
        requestData?.takeUnless { it in limitedDeque }?.run {

            // If request contains a local IP address, we don't need to process it
            val host = Uri.parse(url).host ?: ""
            // Only numeric hosts are resolved, so getByName never triggers a DNS lookup for host
            // names here.
            if (isIpValid(host)) {
                // Any failure while parsing the address falls through, so the request is still
                // reported.
                try {
                    val address = InetAddress.getByName(host)
                    // Site-local addresses such as 10.x, 172.16-31.x and 192.168.x skip reporting
                    // entirely and are not added to the deque.
                    if (address.isSiteLocalAddress) {
                        return
                    }
                } catch (e: Throwable) {
                    // Do nothing
                }
            }

            // Filter 3P TLDs we don't want to report, eg the SDK backend
            if (!domainsToIgnore.containsMatchIn(url)) {
                action()
                // The entry is added only after the action runs, so a request filtered out by
                // domain is checked again on every call.
                limitedDeque.add(this)
            }
        }
    }

    private fun isIpValid(ipAddress: String): Boolean {
        // InetAddresses.isNumericAddress is only available from API 29, so older devices fall back
        // to the IPv4 pattern.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            InetAddresses.isNumericAddress(ipAddress)
        } else {
            Patterns.IP_ADDRESS.matcher(ipAddress).matches()
        }
    }
}

// Volley request method codes mapped to their HTTP method names
internal val volleyMethodMap = mapOf(
    -1 to "DEPRECATED_GET_OR_POST",
    0 to "GET",
    1 to "POST",
    2 to "PUT",
    3 to "DELETE",
    4 to "HEAD",
    5 to "OPTIONS",
    6 to "TRACE",
    7 to "PATCH"
)

internal fun Request.toRequestData(): RequestData {
    return RequestData(url.toString().urlWithoutQueryParameters(), method)
}

internal fun HttpURLConnection.toRequestData(): RequestData {
    // A null connection content type is stored as an empty string.
    return RequestData(url.toString().urlWithoutQueryParameters(), requestMethod, contentType ?: "")
}

internal fun String.urlWithoutQueryParameters(): String {
    return Uri.parse(this).buildUpon().clearQuery().build().toString()
}
