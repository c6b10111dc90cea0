/*
 * Keeps realtime subscription objects keyed by application, building each through the injected
 * factory and pushing pages context, view ids and queries into it. Both subscribe overloads funnel
 * into innerSubscribe, which either refreshes an existing subscription or creates a new one and
 * marks it as the tracked application. View updates reach any subscribed application, while query
 * updates reach only the tracked one. Unsubscribing closes a subscription's socket and timers
 * before dropping it from the map.
 */
package com.telsavik.http.realtime.sar

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.dependencytools.qualifiers.BuildFlavor
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.query.ApiQuery
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * A SAR client that keeps one realtime subscription per application and forwards subscription changes to it.
 */
class SingleApplicationRealtimeClient @AssistedInject constructor(
    private val singleApplicationRealtimeClientSubscriptionFactory: SingleApplicationRealtimeClientSubscriptionFactory,
    private val exceptionLogger: ExceptionLogger,
    @BuildFlavor private val buildFlavor: String,
    private val serverUrl: String,
    @Assisted("secretSocketId") private val secretSocketId: String,
    @Assisted("userId") private val userId: String,
    @Assisted("socketServerBaseUrl") private val socketServerBaseUrl: String,
) : RealtimeApplicationSubscriber {

    // Only one application is tracked as the subscribed one.
    private var subscribedApplicationId: ApplicationId? = null
    /**
     * Keys rely on ApplicationId equality; several entries can coexist, which innerSubscribe
     * reports but does not prevent.
     */
    private val subscriptionByApplicationId = mutableMapOf<ApplicationId, SingleApplicationRealtimeClientSubscription>()
    /**
     * Generated once per client, so every subscription this instance creates shares the same page
     * load id.
     */
    private val pageLoadId = AirtableElementUtils.generatePageLoadId()

    override fun subscribe(
        applicationId: ApplicationId,
        applicationTransactionNumber: Long,
        isRealTimeSupported: Boolean
    ) {
        innerSubscribe(
            applicationId = applicationId,
            applicationTransactionNumber = applicationTransactionNumber,
            isRealTimeSupported = isRealTimeSupported,
        )
    }

    override fun subscribe(
        applicationId: ApplicationId,
        applicationTransactionNumber: Long,
        pagesContext: ApiPagesContext,
        isRealTimeSupported: Boolean,
    ) {
        innerSubscribe(
            applicationId = applicationId,
            applicationTransactionNumber = applicationTransactionNumber,
            pagesContext = pagesContext,
            isRealTimeSupported = isRealTimeSupported,
        )
    }

    private fun innerSubscribe(
        applicationId: ApplicationId,
        applicationTransactionNumber: Long,
        pagesContext: ApiPagesContext? = null,
        isRealTimeSupported: Boolean,
    ) {

        // For an application already in the map, the new transaction number and realtime flag are
        // ignored and the tracked id is unchanged; only the pages context is replaced, null
        // included.
        if (subscriptionByApplicationId[applicationId] != null) {
            subscriptionByApplicationId[applicationId]?.pagesContext = pagesContext
            // Subscribing again clears the views subscribed so far.
            subscriptionByApplicationId[applicationId]?.subscribedViewIdsByTableId = emptyMap()
        } else {
            // Only a newly created subscription becomes the tracked one, so subscribing A, then B,
            // then A again leaves B tracked.
            subscribedApplicationId = applicationId
            subscriptionByApplicationId[applicationId] = singleApplicationRealtimeClientSubscriptionFactory
                .create(
                    initialApplicationTransactionNumber = applicationTransactionNumber,
                    pagesContext = pagesContext,
                    applicationIdString = applicationId.value,
                    secretSocketId = secretSocketId,
                    socketUrl = socketServerBaseUrl.replace("https://", ""),
                    userId = userId,
                    pageLoadId = pageLoadId,
                    isRealTimeSupported = isRealTimeSupported,
                )

            // The earlier subscription is kept running alongside the new one; this is only logged
            // as info.
            if (subscriptionByApplicationId.size > 1) {
                exceptionLogger.reportInfoMessage("SAR: More than one application subscription active concurrently ${subscriptionByApplicationId.size}")
            }
        }
    }

    /**
     * Compares against the tracked id only, so an application with a map entry that is not tracked
     * yields false.
     */
    override fun isSubscribedToApplication(applicationId: ApplicationId): Boolean =
        subscribedApplicationId?.let { it == applicationId } ?: false

    override fun updateSubscribedViewIdsByTableId(
        applicationId: ApplicationId,
        subscribedViewIdsByTableId: Map<TableId, Set<ViewId>>
    ) {
        // Applies to any application with a subscription, tracked or not; with no entry the update
        // is dropped.
        subscriptionByApplicationId[applicationId]?.subscribedViewIdsByTableId = subscribedViewIdsByTableId
    }

    override fun setSubscribedQueries(queries: Set<ApiQuery>) {
        // Queries go only to the tracked application's subscription; with none tracked they are
        // dropped.
        subscribedApplicationId?.let { applicationId ->
            subscriptionByApplicationId[applicationId]?.subscribedQueries = queries
        }
    }

    override fun unsubscribe(applicationId: ApplicationId) {
        // With no subscribed application and no subscription for the given application this
        // returns early.
        if (subscribedApplicationId == null && !subscriptionByApplicationId.containsKey(applicationId)) return
        // A non-tracked application, including when nothing is tracked but an entry exists, logs a
        // mismatch yet is still closed and removed; the tracked id stays.
        if (subscribedApplicationId == applicationId) {
            subscribedApplicationId = null
        } else {
            exceptionLogger.reportInfoMessage("Unsubscribing from application id mismatch from currently subscribed")
        }

        // Closing happens before removal so the socket and timers stop while the entry is still
        // reachable; a missing entry makes both no-ops.
        subscriptionByApplicationId[applicationId]?.closeSocketAndDoNotAttemptReconnectAndInvalidateTimers()
        subscriptionByApplicationId.remove(applicationId)
    }

    override fun unsubscribeFromAllApplications() {
        subscribedApplicationId = null
        // Every subscription is closed before the map is cleared.
        subscriptionByApplicationId.values.forEach { it.closeSocketAndDoNotAttemptReconnectAndInvalidateTimers() }
        subscriptionByApplicationId.clear()
    }
}
