@file:JvmName("InterfaceTemplateOnboardingViewModelKt")

package com.telsavik.airtable.feat.interfaces.template.onboarding

import com.telsavik.airtable.feat.interfaces.template.onboarding.InterfaceTemplateOnboardingState.Step
import com.telsavik.airtable.feat.interfaces.template.onboarding.InterfaceTemplateOnboardingState.Step.PICK_COLOR
import com.telsavik.airtable.feat.interfaces.template.onboarding.InterfaceTemplateOnboardingState.Step.PICK_ICON
import com.telsavik.airtable.feat.interfaces.template.onboarding.InterfaceTemplateOnboardingState.Step.PICK_NAME
import com.telsavik.airtable.feat.interfaces.template.onboarding.InterfaceTemplateOnboardingState.Step.PICK_VISUALIZATIONS

// The last step maps to itself.
internal fun Step.nextStep() = when (this) {
    // This when must stay exhaustive over Step. A new entry has to be placed in both orderings,
    // and the view model relies on only the last step mapping to itself.
    PICK_NAME -> PICK_ICON
    PICK_ICON -> PICK_COLOR
    PICK_COLOR -> PICK_VISUALIZATIONS
    PICK_VISUALIZATIONS -> this
}

// The first step maps to itself.
internal fun Step.previousStep() = when (this) {
    PICK_NAME -> this
    // Must mirror nextStep, or back and forward navigation will stop being inverses.
    PICK_ICON -> PICK_NAME
    PICK_COLOR -> PICK_ICON
    PICK_VISUALIZATIONS -> PICK_COLOR
}
