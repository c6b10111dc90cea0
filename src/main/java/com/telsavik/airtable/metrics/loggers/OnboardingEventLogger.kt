/*
 * Reports onboarding progress as analytics events. This covers the start of plain and template
 * onboarding, bypasses and skips, per-step timings, completion, and the web and error dialogs.
 * Each method builds its event with OnboardingEventFactoryPlugin, stamps it with the user id read
 * from the session repository at call time, and posts it through the inherited postEvent. The
 * logger keeps no sequence state, so it does not enforce start, step and complete ordering;
 * callers decide when each event fires.
 */
package com.telsavik.airtable.metrics.loggers

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.metrics.core.EventLogger
import com.telsavik.airtable.metrics.core.eventfactories.OnboardingEventFactoryPlugin
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OnboardingEventLogger @Inject constructor(
    exceptionLogger: ExceptionLogger,
    private val userSessionRepository: UserSessionRepository,
) : EventLogger(exceptionLogger) {

    /**
     * A reference to a single shared factory object, used by every method below.
     */
    private val eventFactory = OnboardingEventFactoryPlugin

    /**
     * Carries only the user id. The template variant that follows is a separate event, not a flag
     * on this one.
     */
    fun logOnboardingStart() {
        postEvent(
            eventFactory.createOnboardingStartEvent(
                userId = userSessionRepository.getTypedOriginatingUserRecordIdOrEmpty(),
            ),
        )
    }

    fun logTemplateOnboardingStart() {
        postEvent(
            eventFactory.createTemplateOnboardingStartEvent(
                userId = userSessionRepository.getTypedOriginatingUserRecordIdOrEmpty(),
            ),
        )
    }

    /**
     * The reason string is forwarded as given and is neither validated nor defaulted.
     */
    fun logTemplateOnboardingBypass(reason: String) {
        postEvent(
            eventFactory.createTemplateOnboardingBypassEvent(
                userId = userSessionRepository.getTypedOriginatingUserRecordIdOrEmpty(),
                reason = reason,
            ),
        )
    }

    /**
     * numStepsCompleted is sent alongside the reason, so a skip records how far the user got
     * before leaving.
     */
    fun logTemplateOnboardingSkip(numStepsCompleted: Long, reason: String) {
        postEvent(
            eventFactory.createTemplateOnboardingSkipEvent(
                userId = userSessionRepository.getTypedOriginatingUserRecordIdOrEmpty(),
                numStepsCompleted = numStepsCompleted,
                reason = reason,
            ),
        )
    }

    /**
     * Called once per step; durationSeconds is forwarded without any unit conversion.
     */
    fun logTemplateOnboardingStep(stepName: String, durationSeconds: Long) {
        postEvent(
            eventFactory.createTemplateOnboardingStepEvent(
                userId = userSessionRepository.getTypedOriginatingUserRecordIdOrEmpty(),
                stepName = stepName,
                durationSeconds = durationSeconds,
            ),
        )
    }

    /**
     * Two separate durations are reported: the whole onboarding and the app-creation part. Neither
     * is checked against the other.
     */
    fun logTemplateOnboardingComplete(durationSeconds: Long, appCreationDurationSeconds: Long) {
        postEvent(
            eventFactory.createTemplateOnboardingCompleteEvent(
                userId = userSessionRepository.getTypedOriginatingUserRecordIdOrEmpty(),
                durationSeconds = durationSeconds,
                appCreationDurationSeconds = appCreationDurationSeconds,
            ),
        )
    }

    /**
     * The seen and click events for the web dialog are independent calls, so a click can be logged
     * without a matching seen event.
     */
    fun logTemplateOnboardingWebDialogSeen() {
        postEvent(
            eventFactory.createTemplateOnboardingWebDialogSeenEvent(
                userId = userSessionRepository.getTypedOriginatingUserRecordIdOrEmpty(),
            ),
        )
    }

    fun logTemplateOnboardingWebDialogClick() {
        postEvent(
            eventFactory.createTemplateOnboardingWebDialogClickEvent(
                userId = userSessionRepository.getTypedOriginatingUserRecordIdOrEmpty(),
            ),
        )
    }

    /**
     * Like the web dialog pair, seen and retry are logged separately, and retry may fire more than
     * once.
     */
    fun logTemplateOnboardingErrorDialogSeen() {
        postEvent(
            eventFactory.createTemplateOnboardingErrorDialogSeenEvent(
                userId = userSessionRepository.getTypedOriginatingUserRecordIdOrEmpty(),
            ),
        )
    }

    fun logTemplateOnboardingErrorDialogRetry() {
        postEvent(
            eventFactory.createTemplateOnboardingErrorDialogRetryEvent(
                userId = userSessionRepository.getTypedOriginatingUserRecordIdOrEmpty(),
            ),
        )
    }

    /**
     * Always ready, because the only context these events need is the user id, fetched per call.
     */
    override fun isInitialized(): Boolean {
        return true
    }
}
