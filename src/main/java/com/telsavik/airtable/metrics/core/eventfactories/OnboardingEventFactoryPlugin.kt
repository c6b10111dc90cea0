/*
 * Turns onboarding and template-onboarding moments into AndroidEvent objects for the metrics
 * pipeline. Each method picks one EventData variant and fills it with the call's extra fields. It
 * then unwraps the AirtableUserId to its raw value and hands both to createEvent, which it
 * inherits through EventFactory. The object holds no state, so its methods can be called in any
 * order and by any caller.
 */
package com.telsavik.airtable.metrics.core.eventfactories

import com.telsavik.airtable.core.lib.basevalues.AirtableUserId
import com.telsavik.airtable.metrics.core.AndroidEvent
import com.telsavik.airtable.metrics.core.EventData
import com.telsavik.airtable.metrics.core.EventFactory

/**
 * Singleton that satisfies the delegate interface by sending every call through the shared
 * createEvent helper from EventFactory.
 */
public object OnboardingEventFactoryPlugin : OnboardingEventFactoryDelegate, EventFactory {
    override fun createOnboardingStartEvent(userId: AirtableUserId): AndroidEvent {
        return createEvent(EventData.OnboardingStartEventData, userId.value)
    }

    override fun createTemplateOnboardingStartEvent(
        userId: AirtableUserId,
    ): AndroidEvent {
        return createEvent(EventData.TemplateOnboardingStartEventData, userId.value)
    }

    override fun createTemplateOnboardingBypassEvent(
        userId: AirtableUserId,
        reason: String,
    ): AndroidEvent {
        // The reason string goes into the event data as given, and nothing here checks or trims
        // it.
        return createEvent(EventData.TemplateOnboardingBypassEventData(reason), userId.value)
    }

    override fun createTemplateOnboardingSkipEvent(
        userId: AirtableUserId,
        numStepsCompleted: Long,
        reason: String,
    ): AndroidEvent {
        // The step count and reason are passed on as received, and nothing in this method
        // range-checks the count.
        return createEvent(EventData.TemplateOnboardingSkipEventData(numStepsCompleted, reason), userId.value)
    }

    override fun createTemplateOnboardingStepEvent(
        userId: AirtableUserId,
        stepName: String,
        durationSeconds: Long,
    ): AndroidEvent {
        return createEvent(EventData.TemplateOnboardingStepEventData(stepName, durationSeconds), userId.value)
    }

    override fun createTemplateOnboardingCompleteEvent(
        userId: AirtableUserId,
        durationSeconds: Long,
        appCreationDurationSeconds: Long,
    ): AndroidEvent {
        // Argument order matters here. Both values are Long seconds, so swapping the whole-flow
        // duration with the app-creation duration would still compile but would mislabel the data.
        return createEvent(
            EventData.TemplateOnboardingCompleteEventData(durationSeconds, appCreationDurationSeconds),
            userId.value
        )
    }

    override fun createTemplateOnboardingWebDialogSeenEvent(
        userId: AirtableUserId,
    ): AndroidEvent {
        return createEvent(EventData.TemplateOnboardingWebDialogSeenEventData, userId.value)
    }

    override fun createTemplateOnboardingWebDialogClickEvent(
        userId: AirtableUserId,
    ): AndroidEvent {
        return createEvent(EventData.TemplateOnboardingWebDialogClickEventData, userId.value)
    }

    override fun createTemplateOnboardingErrorDialogSeenEvent(
        userId: AirtableUserId,
    ): AndroidEvent {
        return createEvent(EventData.TemplateOnboardingErrorDialogSeenEventData, userId.value)
    }

    override fun createTemplateOnboardingErrorDialogRetryEvent(
        userId: AirtableUserId,
    ): AndroidEvent {
        return createEvent(EventData.TemplateOnboardingErrorDialogRetryEventData, userId.value)
    }
}
