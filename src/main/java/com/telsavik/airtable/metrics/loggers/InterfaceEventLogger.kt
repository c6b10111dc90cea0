/*
 * Turns interface screen activity (an interface opened, its navigation loaded, an unavailable page
 * tapped, a page element shown) into analytics events. Each method builds its event through
 * InterfaceEventFactoryPlugin, adds the user id from the session repository, and hands the event
 * to the inherited postEvent. Apart from the injected repository the logger holds no state, so its
 * methods need no setup and can be called in any order.
 */
package com.telsavik.airtable.metrics.loggers

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.metrics.core.EventLogger
import com.telsavik.airtable.metrics.core.eventfactories.InterfaceEventFactoryPlugin
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InterfaceEventLogger @Inject constructor(
    exceptionLogger: ExceptionLogger,
    private val userSessionRepository: UserSessionRepository,
) : EventLogger(exceptionLogger) {

    /**
     * A reference to a single shared factory object; no factory is constructed per logger.
     */
    private val eventFactory = InterfaceEventFactoryPlugin

    /**
     * The user id is read when the event is logged, so the event reflects the session current at
     * that moment. A null pageId is passed on as null, but a null origin is sent as an empty
     * string.
     */
    fun logInterfaceOpened(
        workspaceId: WorkspaceId,
        applicationId: ApplicationId,
        pageBundleId: PageBundleId,
        pageId: PageId?,
        origin: String?
    ) {
        // The page bundle id is sent under the factory's interfaceId parameter.
        postEvent(
            eventFactory.createInterfaceOpenEvent(
                applicationId = applicationId,
                interfaceId = pageBundleId,
                pageId = pageId,
                userId = userSessionRepository.getTypedOriginatingUserRecordIdOrEmpty(),
                workspaceId = workspaceId,
                origin = origin ?: ""
            )
        )
    }

    /**
     * Both page counts are forwarded as given; nothing here checks their sign or their sum.
     */
    fun logInterfaceNavigationLoaded(
        workspaceId: WorkspaceId,
        applicationId: ApplicationId,
        numAvailablePages: Int,
        numUnavailablePages: Int,
    ) {
        postEvent(
            eventFactory.createInterfaceNavigationLoadedEvent(
                userId = userSessionRepository.getTypedOriginatingUserRecordIdOrEmpty(),
                applicationId = applicationId,
                workspaceId = workspaceId,
                numAvailablePages = numAvailablePages,
                numUnavailablePages = numUnavailablePages
            )
        )
    }

    /**
     * Unlike an interface open, this event requires a concrete pageId.
     */
    fun logInterfaceUnavailablePageOpenAttempt(
        workspaceId: WorkspaceId,
        applicationId: ApplicationId,
        pageBundleId: PageBundleId,
        pageId: PageId,
    ) {
        postEvent(
            eventFactory.createInterfaceUnavailablePageOpenAttemptEvent(
                userId = userSessionRepository.getTypedOriginatingUserRecordIdOrEmpty(),
                applicationId = applicationId,
                workspaceId = workspaceId,
                pageBundleId = pageBundleId,
                pageId = pageId
            )
        )
    }

    /**
     * One event covers both available and unavailable elements; isAvailable tells them apart.
     */
    fun logInterfacePageElementShown(
        workspaceId: WorkspaceId,
        applicationId: ApplicationId,
        pageBundleId: PageBundleId,
        pageId: PageId,
        pageElementId: String,
        pageElementType: String,
        isAvailable: Boolean,
    ) {
        postEvent(
            eventFactory.createInterfacePageElementShownEvent(
                userId = userSessionRepository.getTypedOriginatingUserRecordIdOrEmpty(),
                applicationId = applicationId,
                workspaceId = workspaceId,
                pageBundleId = pageBundleId,
                pageId = pageId,
                pageElementId = pageElementId,
                pageElementType = pageElementType,
                isAvailable = isAvailable
            )
        )
    }

    /**
     * Reports ready unconditionally, because this logger stores no context that needs
     * initializing.
     */
    override fun isInitialized(): Boolean {
        return true
    }
}
