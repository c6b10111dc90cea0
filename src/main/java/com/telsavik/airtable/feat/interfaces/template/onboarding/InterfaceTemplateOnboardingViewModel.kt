/*
 * Runs a four-step onboarding wizard (name, icon, color, visualizations) that clones one fixed
 * template into an application customized with the user's choices. Each choice lives in its own
 * mutable flow: setters write to it, and all of them are merged into a single state flow for the
 * UI. nextStep and previousStep move between steps. Pressing next on the last step starts the
 * clone: a failure raises a retry dialog, while success or a skip publishes the intent keys to
 * launch. Timing and outcome events are logged along the way.
 */
package com.telsavik.airtable.feat.interfaces.template.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.ExploreApplicationId
import com.telsavik.airtable.feat.interfaces.template.onboarding.InterfaceTemplateOnboardingState.SkipReason
import com.telsavik.airtable.feat.interfaces.template.onboarding.InterfaceTemplateOnboardingState.Step
import com.telsavik.airtable.feat.interfaces.template.onboarding.InterfaceTemplateOnboardingState.Step.PICK_COLOR
import com.telsavik.airtable.feat.interfaces.template.onboarding.InterfaceTemplateOnboardingState.Step.PICK_ICON
import com.telsavik.airtable.feat.interfaces.template.onboarding.InterfaceTemplateOnboardingState.Step.PICK_NAME
import com.telsavik.airtable.feat.interfaces.template.onboarding.InterfaceTemplateOnboardingState.Step.PICK_VISUALIZATIONS
import com.telsavik.airtable.feat.interfaces.template.onboarding.InterfaceTemplateOnboardingState.Visualization
import com.telsavik.airtable.libcouroutine.combine
import com.telsavik.airtable.metrics.loggers.OnboardingEventLogger
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.ApplicationIcon
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.PageNavigationOrigin
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class InterfaceTemplateOnboardingViewModel @Inject constructor(
    private val cloneTemplateAndCustomizeUseCase: CloneTemplateAndCustomizeUseCase,
    private val exceptionLogger: ExceptionLogger,
    private val eventLogger: OnboardingEventLogger,
    ): ViewModel() {

    /**
     * Captured at construction; it is the entry time of PICK_NAME and the base for the total
     * onboarding duration reported on success.
     */
    private val startTimeStamp = System.currentTimeMillis()
    /**
     * Maps each step to when it was last entered. A key's presence means the step was already
     * reached, which nextStep uses to log a step's duration only on the first forward pass.
     */
    private val stepStartTimestampMillis = mutableMapOf(
        Step.PICK_NAME to startTimeStamp,
    )
    init {
        eventLogger.logTemplateOnboardingStart()
    }

    /**
     * Single source of the current step; maxStepState folds over it, so it records the furthest
     * step even after the user goes back.
     */
    private val currentStepState = MutableStateFlow(DEFAULT_STEP)
    private val appNameState = MutableStateFlow(DEFAULT_APP_NAME)
    private val appColorState = MutableStateFlow(DEFAULT_APP_COLOR)
    private val appIconState = MutableStateFlow(DEFAULT_APP_ICON)
    private val visualizationsState = MutableStateFlow(DEFAULT_VISUALIZATIONS)
    private val creatingFinalApplicationState = MutableStateFlow(DEFAULT_CREATING_FINAL_APP)
    private val intentKeysToLaunchState = MutableStateFlow(DEFAULT_FINISHED_APPLICATION_ID)
    private val showRetryDialogState = MutableStateFlow(DEFAULT_SHOW_RETRY_DIALOG)

    // Furthest step the user has reached so far.
    private val maxStepState = currentStepState
        .runningFold(DEFAULT_STEP) { acc, value ->
            maxOf(acc, value)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, DEFAULT_STEP)

    /**
     * The flows are listed in the same order as the state constructor's parameters, as
     * DEFAULT_STATE shows. WhileSubscribed keeps DEFAULT_STATE until the first collector arrives.
     */
    val state: StateFlow<InterfaceTemplateOnboardingState> = combine(
        currentStepState,
        appNameState,
        appColorState,
        appIconState,
        visualizationsState,
        creatingFinalApplicationState,
        intentKeysToLaunchState,
        showRetryDialogState,
        ::InterfaceTemplateOnboardingState,
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = DEFAULT_STATE,
    )

    fun nextStep() {
        val currentStep = currentStepState.value
        val nextStep = currentStepState.value.nextStep()

        // Step duration is only logged the first time a step is left, and always on the last step.
        if (!stepStartTimestampMillis.contains(nextStep) || currentStep == nextStep) {
            val timeSinceLastStep = System.currentTimeMillis() - stepStartTimestampMillis.getValue(currentStep)
            eventLogger.logTemplateOnboardingStep(
                stepName = currentStep.serialName,
                durationSeconds = timeSinceLastStep.milliseconds.inWholeSeconds,
            )
        }
        // Overwritten on every press, so after going back and forward again a step's clock
        // restarts from its latest entry, even when no duration is logged.
        stepStartTimestampMillis[nextStep] = System.currentTimeMillis()

        // nextStep of the last step returns that same step, and that equality is the only signal
        // that the wizard is complete.
        if (currentStep == nextStep) {
            createFinalApp()
        } else {
            currentStepState.value = nextStep
        }
    }

    /**
     * Sends the same values as the first attempt, since the choice flows are not cleared on
     * failure.
     */
    fun retryCreateFinalApp() {
        eventLogger.logTemplateOnboardingErrorDialogRetry()
        createFinalApp()
    }

    private fun createFinalApp() {
        // Hides any previous error dialog before a new attempt, so a second failure shows it
        // again.
        showRetryDialogState.value = false
        creatingFinalApplicationState.value = true

        viewModelScope.launch {
            val startTime = System.currentTimeMillis()
            // The values are read when the coroutine runs, not when next was pressed. The use case
            // returns a Result that is handled on both branches.
            cloneTemplateAndCustomizeUseCase(
                templateId = TEMPLATE_ID.stringValue,
                name = appNameState.value,
                color = appColorState.value,
                icon = appIconState.value,
                visualizations = visualizationsState.value.toList(),
            ).onFailure {
                // The error is reported as non-fatal and the wizard stays on the last step, so the
                // user can retry from the dialog.
                exceptionLogger.reportNonFatalException(it, it.message, false)
                eventLogger.logTemplateOnboardingErrorDialogSeen()
                showRetryDialogState.value = true
            }.onSuccess {
                val endTime = System.currentTimeMillis()
                // Total time runs from construction, while creation time covers only this attempt.
                // For example, 95,400 ms total and 3,200 ms creation log 95 and 3.
                val totalTimeInOnboardingSeconds = (endTime - startTimeStamp).milliseconds.inWholeSeconds
                val timeToCreateFinalAppSeconds = (endTime - startTime).milliseconds.inWholeSeconds
                eventLogger.logTemplateOnboardingComplete(totalTimeInOnboardingSeconds, timeToCreateFinalAppSeconds)
                // Home comes first and the new application's page bundle second. Both IDs come
                // from the use case result.
                intentKeysToLaunchState.value = listOf(
                    IntentKey.Home(),
                    IntentKey.Interface.PageBundle(
                        applicationId = it.applicationId,
                        pageBundleId = it.pageBundleId,
                        null,
                        origin = PageNavigationOrigin.OTHER,
                        fromTemplateOnboarding = true,
                    ),
                )
            }
        }
    }

    fun skipOnboarding(reason: SkipReason) {
        // Logs the ordinal of the furthest step reached, not the current one. Reaching PICK_COLOR
        // and then backing to PICK_ICON logs 2.
        eventLogger.logTemplateOnboardingSkip(maxStepState.value.ordinal.toLong(), reason.serialName)
        // Only Home is launched, because no application was created.
        intentKeysToLaunchState.value = listOf(IntentKey.Home())
    }

    fun previousStep() {
        val currentStep = currentStepState.value
        val previousStep = currentStepState.value.previousStep()

        // previousStep of the first step returns that step, so going back from PICK_NAME counts as
        // the user skipping onboarding.
        if (currentStep == previousStep) {
            skipOnboarding(SkipReason.USER)
        } else {
            currentStepState.value = previousStep
        }
    }

    fun setAppName(appName: String) {
        appNameState.value = appName
    }

    fun setAppColor(appColor: ApplicationColor) {
        appColorState.value = appColor
    }

    /**
     * Null is accepted and matches the default, meaning no icon is chosen.
     */
    fun setAppIcon(appIcon: ApplicationIcon?) {
        appIconState.value = appIcon
    }

    /**
     * Acts as a set toggle: a selected visualization is removed, and an unselected one is added.
     */
    fun toggleVisualization(visualization: Visualization) {
        visualizationsState.value = visualizationsState.value.let { visualizations ->
            if (visualizations.contains(visualization)) {
                visualizations - visualization
            } else {
                visualizations + visualization
            }
        }
    }

    fun addAllVisualizations() {
        // Replaces the current selection with every Visualization entry.
        visualizationsState.value = Visualization.entries.toSet()
    }

    companion object {
        /**
         * The template that createFinalApp clones on every attempt.
         */
        private val TEMPLATE_ID = ExploreApplicationId("exp9Wemu0dYCUNUuR")
        private val DEFAULT_STEP = Step.PICK_NAME
        private const val DEFAULT_APP_NAME = ""
        private val DEFAULT_APP_COLOR = ApplicationColor.GRAY_LIGHT
        private val DEFAULT_APP_ICON: ApplicationIcon? = null
        private val DEFAULT_VISUALIZATIONS = emptySet<Visualization>()
        private const val DEFAULT_CREATING_FINAL_APP = false
        /**
         * Stays null until onboarding finishes or is skipped, so null means there is nothing to
         * launch yet.
         */
        private val DEFAULT_FINISHED_APPLICATION_ID: List<IntentKey>? = null
        private const val DEFAULT_SHOW_RETRY_DIALOG = false
        private val DEFAULT_STATE = InterfaceTemplateOnboardingState(
            currentStep = DEFAULT_STEP,
            appName = DEFAULT_APP_NAME,
            appColor = DEFAULT_APP_COLOR,
            appIcon = DEFAULT_APP_ICON,
            visualizations = DEFAULT_VISUALIZATIONS,
            creatingFinalApp = DEFAULT_CREATING_FINAL_APP,
            intentKeys = DEFAULT_FINISHED_APPLICATION_ID,
            showRetryDialog = DEFAULT_SHOW_RETRY_DIALOG,
        )
    }
}

// The last step maps to itself.
internal fun Step.nextStep() = when (this) {
    PICK_NAME -> PICK_ICON
    PICK_ICON -> PICK_COLOR
    PICK_COLOR -> PICK_VISUALIZATIONS
    // Mapping the last step to itself is how nextStep recognizes the end of the wizard.
    PICK_VISUALIZATIONS -> this
}

// The first step maps to itself.
internal fun Step.previousStep() = when (this) {
    // Mapping the first step to itself is how previousStep recognizes a back press that should
    // skip onboarding.
    PICK_NAME -> this
    PICK_ICON -> PICK_NAME
    PICK_COLOR -> PICK_ICON
    PICK_VISUALIZATIONS -> PICK_COLOR
}
