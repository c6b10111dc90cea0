package com.telsavik.airtable.metrics.core.eventfactories

import com.telsavik.airtable.metrics.core.AndroidEvent
import com.telsavik.airtable.metrics.core.EventData
import com.telsavik.airtable.metrics.core.EventFactory

/**
 * Each method wraps one EventData payload with the caller's user id via createEvent; parameters
 * are passed through unchanged, with no validation or unit conversion.
 */
public object OnboardingEventFactoryPlugin : OnboardingEventFactoryDelegate, EventFactory {
    override fun createOnboardingStartEvent(userId: String): AndroidEvent {
        return createEvent(EventData.OnboardingStartEventData, userId)
    }

    override fun createTemplateOnboardingStartEvent(
        userId: String,
    ): AndroidEvent {
        return createEvent(EventData.TemplateOnboardingStartEventData, userId)
    }

    override fun createTemplateOnboardingBypassEvent(
        userId: String,
        reason: String,
    ): AndroidEvent {
        // The bypass reason string is carried as given; an empty reason still produces an event.
        return createEvent(EventData.TemplateOnboardingBypassEventData(reason), userId)
    }

    override fun createTemplateOnboardingSkipEvent(
        userId: String,
        numStepsCompleted: Long,
        reason: String,
    ): AndroidEvent {
        // numStepsCompleted may be zero when the user skips before finishing any step.
        return createEvent(EventData.TemplateOnboardingSkipEventData(numStepsCompleted, reason), userId)
    }

    override fun createTemplateOnboardingStepEvent(
        userId: String,
        stepName: String,
        durationSeconds: Long,
    ): AndroidEvent {
        // durationSeconds is whole seconds as supplied by the caller; no rounding happens here.
        return createEvent(EventData.TemplateOnboardingStepEventData(stepName, durationSeconds), userId)
    }

    override fun createTemplateOnboardingCompleteEvent(
        userId: String,
        durationSeconds: Long,
        appCreationDurationSeconds: Long,
    ): AndroidEvent {
        // Two separate durations are recorded, the total onboarding time and the app creation
        // time, both in seconds.
        return createEvent(
            EventData.TemplateOnboardingCompleteEventData(durationSeconds, appCreationDurationSeconds),
            userId
        )
    }

    override fun createTemplateOnboardingWebDialogSeenEvent(
        userId: String,
    ): AndroidEvent {
        return createEvent(EventData.TemplateOnboardingWebDialogSeenEventData, userId)
    }

    override fun createTemplateOnboardingWebDialogClickEvent(
        userId: String,
    ): AndroidEvent {
        return createEvent(EventData.TemplateOnboardingWebDialogClickEventData, userId)
    }

    override fun createTemplateOnboardingErrorDialogSeenEvent(
        userId: String,
    ): AndroidEvent {
        return createEvent(EventData.TemplateOnboardingErrorDialogSeenEventData, userId)
    }

    override fun createTemplateOnboardingErrorDialogRetryEvent(
        userId: String,
    ): AndroidEvent {
        return createEvent(EventData.TemplateOnboardingErrorDialogRetryEventData, userId)
    }
}
