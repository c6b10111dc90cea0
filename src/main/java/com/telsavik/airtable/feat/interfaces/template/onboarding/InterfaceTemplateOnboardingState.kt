/*
 * Immutable UI state for a four-step onboarding flow that builds an app from a template. It holds
 * the chosen name, color, icon and visualizations, plus flags for final creation and the retry
 * dialog. Every derived property is computed once at construction from currentStep's ordinal, so
 * reordering Step changes their values. Visualization links each selectable page type to its
 * drawable, strings, preview key and a predicate over layout nodes.
 */
package com.telsavik.airtable.feat.interfaces.template.onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.ApplicationIcon
import com.telsavik.airtable.model.lib.interfaces.LayoutNode
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.navigation.core.IntentKey

data class InterfaceTemplateOnboardingState(
    val currentStep: Step,
    val appName: String,
    val appColor: ApplicationColor,
    val appIcon: ApplicationIcon?,
    val visualizations: Set<Visualization>,
    val creatingFinalApp: Boolean,
    val intentKeys: List<IntentKey>?,
    val showRetryDialog: Boolean,
) {
    /**
     * Only the first step (ordinal 0) turns the back button into a skip and shows the next button.
     * Every later step enables the back handler instead.
     */
    val enableBackHandler: Boolean = currentStep.ordinal > 0
    val showBackButtonAsSkip: Boolean = currentStep.ordinal == 0
    val showNextButton: Boolean = currentStep.ordinal == 0
    /**
     * The denominator is Step.entries.size + 1, which is 5, so the fraction runs 0.2, 0.4, 0.6,
     * 0.8 and never reaches 1 on any step. For example, PICK_COLOR has ordinal 2, which gives 3 /
     * 5 = 0.6.
     */
    val completionFraction: Float = (currentStep.ordinal + 1).toFloat() / (Step.entries.size + 1)
    val appNameEditable: Boolean = currentStep == Step.PICK_NAME
    /**
     * The set holds every step except PICK_NAME, so the picker pane and the editable name are
     * never shown together.
     */
    val showPickerPane: Boolean = setOf(Step.PICK_ICON, Step.PICK_COLOR, Step.PICK_VISUALIZATIONS)
        .contains(this.currentStep)

    /**
     * Declaration order is significant because the ordinal drives the flags above. serialName
     * gives a stable string that does not depend on the constant's name.
     */
    enum class Step(val serialName: String) {
        PICK_NAME("name"),
        PICK_ICON("icon"),
        PICK_COLOR("color"),
        PICK_VISUALIZATIONS("visualizations")
    }

    /**
     * Each reason carries a lowercase serialName string, like Step.
     */
    enum class SkipReason(val serialName: String) {
        USER("user"),
        ERROR("error")
    }
    /**
     * matchesLayoutNode decides whether a given layout node corresponds to this visualization.
     * previewSortKey values run from 0 to 5, one per entry, in an order different from
     * declaration: DASHBOARD 0, LIST 1, INBOX 2, GALLERY 3, CALENDAR 4, FORM 5.
     */
    enum class Visualization(
        @DrawableRes val drawableRes: Int,
        @StringRes val labelRes: Int,
        @StringRes val pageTitleRes: Int,
        val previewSortKey: Int,
        val matchesLayoutNode: (LayoutNode<*>) -> Boolean
    ) {
        /**
         * LIST is matched by PageElement.Levels nodes.
         */
        LIST(
            drawableRes = R.drawable.onboarding_visualization_list,
            labelRes = R.string.interfaces_template_onboarding_list,
            pageTitleRes = R.string.interfaces_template_onboarding_list_page_name,
            previewSortKey = 1,
            matchesLayoutNode = { it is PageElement.Levels }),
        CALENDAR(
            drawableRes = R.drawable.onboarding_visualization_calendar,
            labelRes = R.string.interfaces_template_onboarding_calendar,
            pageTitleRes = R.string.interfaces_template_onboarding_calendar_page_name,
            previewSortKey = 4,
            matchesLayoutNode = { it is PageElement.Calendar }),
        /**
         * FORM is the only entry whose predicate accepts two node types.
         */
        FORM(
            drawableRes = R.drawable.onboarding_visualization_form,
            labelRes = R.string.interfaces_template_onboarding_form,
            pageTitleRes = R.string.interfaces_template_onboarding_form_page_name,
            previewSortKey = 5,
            matchesLayoutNode = { it is PageElement.Form || it is PageElement.FormContainer }),
        GALLERY(
            drawableRes = R.drawable.onboarding_visualization_gallery,
            labelRes = R.string.interfaces_template_onboarding_gallery,
            pageTitleRes = R.string.interfaces_template_onboarding_gallery_page_name,
            previewSortKey = 3,
            matchesLayoutNode = { it is PageElement.Gallery }
        ),
        /**
         * DASHBOARD matches any PageElement.VerticalStack and has the lowest sort key.
         */
        DASHBOARD(
            drawableRes = R.drawable.onboarding_visualization_dashboard,
            labelRes = R.string.interfaces_template_onboarding_dashboard,
            pageTitleRes = R.string.interfaces_template_onboarding_dashboard_page_name,
            previewSortKey = 0,
            matchesLayoutNode = { it is PageElement.VerticalStack }
        ),
        INBOX(
            drawableRes = R.drawable.onboarding_visualization_inbox,
            labelRes = R.string.interfaces_template_onboarding_inbox,
            pageTitleRes = R.string.interfaces_template_onboarding_inbox_page_name,
            previewSortKey = 2,
            matchesLayoutNode = { it is PageElement.Inbox }
        )
    }
}
