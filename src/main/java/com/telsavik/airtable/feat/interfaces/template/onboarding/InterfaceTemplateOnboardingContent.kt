/*
 * Renders the interface-template onboarding flow from a single view model state. The entry
 * composable collects that state, hands any pending intent keys to the caller, and switches
 * between the step-by-step editor and a blocking "creating app" screen based on creatingFinalApp.
 * The editor shows a header, a live app preview and a picker pane whose content follows the
 * current step. Every user action goes back to the view model, which produces the next state. The
 * shared onNext callback fills in defaults before each advance, so every "next" path behaves the
 * same.
 */
package com.telsavik.airtable.feat.interfaces.template.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import com.telsavik.airtable.common.ui.compose.component.dialogs.AirtableAlertDialog
import com.telsavik.airtable.common.ui.compose.component.icon.LoadingSpinnerIcon
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.feat.interfaces.template.onboarding.InterfaceTemplateOnboardingState.SkipReason
import com.telsavik.airtable.feat.interfaces.template.onboarding.InterfaceTemplateOnboardingState.Step.PICK_COLOR
import com.telsavik.airtable.feat.interfaces.template.onboarding.InterfaceTemplateOnboardingState.Step.PICK_ICON
import com.telsavik.airtable.feat.interfaces.template.onboarding.InterfaceTemplateOnboardingState.Step.PICK_NAME
import com.telsavik.airtable.feat.interfaces.template.onboarding.InterfaceTemplateOnboardingState.Step.PICK_VISUALIZATIONS
import com.telsavik.airtable.navigation.core.IntentKey
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Entry point for the onboarding screen; launchIntentKeys is how navigation leaves this screen,
 * driven by state rather than by direct calls from buttons.
 */
@Composable
fun InterfaceTemplateOnboardingContent(
    launchIntentKeys: (List<IntentKey>) -> Unit,
) {
    // The view model comes from scopedViewModel and is passed down to EditAppContent, so the
    // editor and the creation screen act on the same instance and state.
    val viewModel = scopedViewModel<InterfaceTemplateOnboardingViewModel>()
    // Each new state emission recomposes this tree; the child composables never hold onboarding
    // state of their own.
    val state by viewModel.state.collectAsState()

    // Keyed on intentKeys, so the effect restarts only when the list changes; a null value
    // launches nothing, and re-emitting an equal list does not launch it twice.
    LaunchedEffect(state.intentKeys) {
        state.intentKeys?.let {
            launchIntentKeys(it)
        }
    }

    // The new content slides in from the right by its full width while the old one slides out to
    // the left; the same spec is used whichever way creatingFinalApp flips.
    AnimatedContent(
        targetState = state.creatingFinalApp,
        transitionSpec = {
            slideInHorizontally { it } togetherWith slideOutHorizontally { -it }
        },
        modifier = Modifier.sentryTag("InterfaceTemplateOnboardingContent"),
        label = "CreateFinalAppTransition",
    ) { creatingFinalApp ->
        if (creatingFinalApp) {
            // Retry goes back to the view model to attempt creation again; skipping here always
            // reports SkipReason.ERROR, because this path is only reached after creation failed.
            CreateFinalAppContent(
                state = state,
                onRetry = viewModel::retryCreateFinalApp,
                onSkip = { viewModel.skipOnboarding(SkipReason.ERROR) },
            )
        } else {
            EditAppContent(state, viewModel)
        }
    }
}

/**
 * Shown while the final app is being created; it blocks navigation and offers retry or skip only
 * through the error dialog.
 */
@Composable
private fun CreateFinalAppContent(
    state: InterfaceTemplateOnboardingState,
    onRetry: () -> Unit,
    onSkip: () -> Unit,
) {
    // Block back press throughout creation
    BackHandler(enabled = true) { }

    // Error dialog
    if (state.showRetryDialog) {
        // Confirming retries creation. A dismiss request on the dialog skips onboarding through
        // onSkip. The dialog appears only while the state's showRetryDialog flag is set.
        AirtableAlertDialog(
            title = stringResource(R.string.interfaces_template_onboarding_retry_title),
            text = stringResource(R.string.interfaces_template_onboarding_retry_message),
            dismissButtonClick = { },
            confirmButtonText = stringResource(R.string.interfaces_template_onboarding_try_again),
            dismissButtonText = stringResource(R.string.interfaces_template_onboarding_cancel),
            confirmButtonClick = onRetry,
            onDismissRequest = onSkip,
        )
    }

    // Simple loading UI
    Box(
        modifier = Modifier
            .sentryTag("CreateFinalAppContent")
            .fillMaxSize()
            .background(AirtableTheme.colors.background.default),
        contentAlignment = Alignment.Center,
    ) {
        // The spinner and message are stacked and centred, with large spacing between them; the
        // text is padded so long translations wrap inside the margins.
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.large),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LoadingSpinnerIcon(
                modifier = Modifier.sentryTag("CreateFinalAppContent"),
                size = IconSizes.xlarge,
            )

            Text(
                text = stringResource(R.string.interfaces_template_onboarding_app_creating_message),
                modifier = Modifier
                    .sentryTag("CreateFinalAppContent")
                    .padding(horizontal = Spacing.xxlarge),
                style = AirtableTheme.typography.header.default,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Builds the editing wizard for every step before creation. It derives the progress animation and
 * the shared onNext action, then lays out the header, the preview and the step-specific picker.
 */
@Composable
private fun EditAppContent(
    state: InterfaceTemplateOnboardingState,
    viewModel: InterfaceTemplateOnboardingViewModel,
) {
    // This smooths jumps in completionFraction with the standard progress spec. The 0.001
    // threshold lets the animation settle once it is within a tenth of a percent of the target. It
    // is passed to the top bar as a lambda, so the value is read there rather than here.
    val progressAnimation by animateFloatAsState(
        targetValue = state.completionFraction,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
        visibilityThreshold = 0.001f,
        label = "Onboarding Progress Value",
    )

    // The value is resolved once, so the preview placeholder and the fallback name set in onNext
    // are the same string.
    val sampleAppName = stringResource(R.string.interfaces_template_onboarding_sample_app_name)
    // The defaults are applied before nextStep, so the state the view model advances from already
    // holds them. For example, leaving PICK_NAME with a name of "   " sets the sample name and
    // then advances. Leaving PICK_COLOR with no visualizations selected adds all of them first.
    // Other steps only advance.
    val onNext = {
        when {
            // If the user does not enter a name, use an example name.
            state.currentStep == PICK_NAME && state.appName.isBlank() -> viewModel.setAppName(sampleAppName)
            // If the user does not add any visualizations, add all visualizations.
            state.currentStep == PICK_COLOR && state.visualizations.isEmpty() -> viewModel.addAllVisualizations()
        }
        viewModel.nextStep()
    }

    // System back steps the wizard backwards only when the state enables it; otherwise the default
    // back behaviour applies.
    BackHandler(enabled = state.enableBackHandler, onBack = viewModel::previousStep)

    // The scaffold is tinted with the currently chosen app colour, so picking a colour recolours
    // the whole screen.
    InterfaceTemplateOnboardingScaffold(
        themeColor = colorResource(id = state.appColor.colorRes),
        content = {
            // App Onboarding header
            Column(
                modifier = Modifier.sentryTag("EditAppContent").then(Modifier.fillMaxWidth()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Top bar
                InterfaceTemplateOnboardingTopBar(
                    modifier = Modifier
                        .sentryTag("EditAppContent").then(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = Spacing.normal),
                        ),
                    showBackButtonAsSkip = state.showBackButtonAsSkip,
                    showNextButton = state.showNextButton,
                    onPreviousClicked = viewModel::previousStep,
                    onNextClicked = onNext,
                    completionFraction = { progressAnimation },
                )

                Spacer(modifier = Modifier.sentryTag("EditAppContent").then(Modifier.height(Spacing.xlarge)))

                // Welcome header
                InterfaceTemplateOnboardingWelcomeHeader(
                    modifier = Modifier.sentryTag("EditAppContent"),
                )

                Spacer(
                    modifier = Modifier.sentryTag("EditAppContent").then(Modifier.height(Spacing.medium)),
                )

                // Welcome Subheader
                InterfaceTemplateOnboardingWelcomeSubheader(
                    step = state.currentStep,
                )
            }

            Spacer(
                modifier = Modifier.sentryTag("EditAppContent").then(Modifier.height(Spacing.xlarge)),
            )

            // App customization and picker
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // App Customization
                InterfaceTemplateOnboardingAppPreview(
                    modifier = Modifier
                        .sentryTag("EditAppContent").then(
                            Modifier.weight(1f, fill = false).fillMaxWidth()
                                .padding(horizontal = Spacing.xlarge),
                        ),
                    appColor = state.appColor,
                    icon = state.appIcon,
                    appName = state.appName,
                    isEditable = state.appNameEditable,
                    onAppNameChange = viewModel::setAppName,
                    onNext = onNext,
                    placeholderAppName = sampleAppName,
                    selectedVisualizations = state.visualizations,
                )

                // Picker
                InterfaceTemplateOnboardingPickerPane(
                    modifier = Modifier.sentryTag("EditAppContent"),
                    visible = state.showPickerPane,
                    color = AirtableTheme.colors.background.default,
                    content = { minHeight ->
                        AnimatedContent(
                            targetState = state.currentStep,
                            modifier = Modifier.sentryTag("EditAppContent"),
                            transitionSpec = PICKER_PANE_TRANSITION_SPEC,
                            label = "Picker Pane",
                        ) { step ->
                            when (step) {
                                // Each picker gets the pane's minHeight and the same onNext, so
                                // advancing from inside a picker applies the same defaults as the
                                // top bar's next button.
                                PICK_ICON -> IconPicker(
                                    height = minHeight,
                                    appName = state.appName,
                                    appColor = state.appColor,
                                    currentlySelectedIcon = state.appIcon,
                                    onIconPicked = viewModel::setAppIcon,
                                    onNext = onNext,
                                )

                                // In the colour picker, minHeight sizes the colour row rather than
                                // the whole picker.
                                PICK_COLOR -> ColorPicker(
                                    colorPickerRowHeight = minHeight,
                                    currentlySelectedColor = state.appColor,
                                    onColorPicked = viewModel::setAppColor,
                                    onNext = onNext,
                                )

                                // Visualizations are toggled one at a time through the view model;
                                // the preview above shows the same selected list.
                                PICK_VISUALIZATIONS -> VisualizationPicker(
                                    height = minHeight,
                                    selectedVisualizations = state.visualizations,
                                    onVisualizationToggled = viewModel::toggleVisualization,
                                    onNext = onNext,
                                )

                                else -> Unit // Other steps show no picker
                            }
                        }
                    },
                )
            }

        },
    )
}

/**
 * Critically damped, low-stiffness spring for the picker slides. It uses the IntOffset visibility
 * threshold, so the slide ends once it is within a pixel of its target.
 */
private val PICKER_PANE_ANIMATION_SPRING = spring<IntOffset>(
    Spring.DampingRatioNoBouncy,
    Spring.StiffnessLow,
    IntOffset.VisibilityThreshold,
)

/**
 * The slide direction comes from the steps' enum order. Moving from a step with ordinal 1 to
 * ordinal 2 counts as forward: the new picker enters from the right and the old one leaves to the
 * left. Moving from 2 to 1 mirrors this. Equal ordinals take the backward branch.
 */
private val PICKER_PANE_TRANSITION_SPEC: AnimatedContentTransitionScope<InterfaceTemplateOnboardingState.Step>.() -> ContentTransform = {
    if (targetState.ordinal > initialState.ordinal) {
        // Forward: the offset is the full width, with a positive value entering from the right and
        // a negative value exiting to the left.
        slideInHorizontally(PICKER_PANE_ANIMATION_SPRING) { it } togetherWith
            slideOutHorizontally(PICKER_PANE_ANIMATION_SPRING) { -it }
    } else {
        // Backward: the signs are reversed, so the earlier step's picker returns from the left.
        slideInHorizontally(PICKER_PANE_ANIMATION_SPRING) { -it } togetherWith
            slideOutHorizontally(PICKER_PANE_ANIMATION_SPRING) { it }
    }
}
