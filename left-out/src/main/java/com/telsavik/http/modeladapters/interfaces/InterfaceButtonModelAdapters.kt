/*
 * Converts API button page elements into app models, along with their actions, colour themes,
 * embedded form buttons and appearances. Button conversion feeds the action and colour converters.
 * The action converter dispatches on the sealed action variant, passing some variants to private
 * helpers. The UpdateRow helper calls back into the action converter for its secondary action and
 * into the appearance converter. Optional flags default to false when absent, and optional nested
 * values stay null.
 */
package com.telsavik.http.modeladapters.interfaces

import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAction
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAppearance
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementColorTheme
import com.telsavik.airtable.model.lib.interfaces.buttons.RowPageElementEmbeddedFormButton
import com.telsavik.http.modeladapters.toAppModel
import com.telsavik.http.models.common.valueOrDefault
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.ApiPageElement
import com.telsavik.http.models.interfaces.buttons.ApiButtonPageElementAction
import com.telsavik.http.models.interfaces.buttons.ApiButtonPageElementAppearance
import com.telsavik.http.models.interfaces.buttons.ApiButtonPageElementColorTheme
import com.telsavik.http.models.interfaces.buttons.ApiRowPageElementEmbeddedFormButton

/**
 * buttonText becomes text. visibilityFilters stays null when absent and is otherwise converted by
 * an extension imported from the modeladapters package.
 */
fun ApiPageElement.Button.toAppModel() = PageElement.Button(
	id = id,
	action = this.action.toAppModel(),
	text = buttonText,
	colorTheme = colorTheme.toAppModel(),
	visibilityFilters = visibilityFilters.valueOrNull()?.toAppModel(),
)

/**
 * Inside each is branch, this is smart-cast to the subtype. A bare toAppModel() call there
 * therefore resolves to the private extension for that subtype, the most specific receiver, rather
 * than recursing into this function. Object variants such as ApplyTemplate, NavigateToNextRow and
 * OpenModalDialog are matched by identity and mapped to app objects. rowInput and source values
 * pass through unchanged.
 */
fun ApiButtonPageElementAction.toAppModel(): ButtonPageElementAction = when (this) {
	is ApiButtonPageElementAction.NavigateToSelectedPage -> toAppModel()
	is ApiButtonPageElementAction.NavigateToStaticUrl -> toAppModel()
	is ApiButtonPageElementAction.AddForeignRow -> ButtonPageElementAction.AddForeignRow(
		embeddedFormButton = this.embeddedFormButton.toAppModel()
	)
	ApiButtonPageElementAction.ApplyTemplate -> ButtonPageElementAction.ApplyTemplate
	is ApiButtonPageElementAction.CopyLinkToRow -> ButtonPageElementAction.CopyLinkToRow(
		rowInput = this.rowInput
	)
	is ApiButtonPageElementAction.DeleteRow -> ButtonPageElementAction.DeleteRow(
		rowInput = this.rowInput
	)
	ApiButtonPageElementAction.NavigateToNextRow -> ButtonPageElementAction.NavigateToNextRow
	ApiButtonPageElementAction.NavigateToPreviousRow -> ButtonPageElementAction.NavigateToPreviousRow
	is ApiButtonPageElementAction.NavigateToRowUrl -> ButtonPageElementAction.NavigateToRowUrl(
		source = this.source
	)
	is ApiButtonPageElementAction.OpenFormModalDialog -> ButtonPageElementAction.OpenFormModalDialog(
		embeddedFormButton = this.embeddedFormButton.toAppModel()
	)
	ApiButtonPageElementAction.OpenModalDialog -> ButtonPageElementAction.OpenModalDialog
	is ApiButtonPageElementAction.TriggerWorkflow -> ButtonPageElementAction.TriggerWorkflow(
		rowInput = this.rowInput
	)
	is ApiButtonPageElementAction.UpdateRow -> toAppModel()
	// An unrecognised action maps to the app's Unknown instead of failing the button conversion.
	ApiButtonPageElementAction.Unknown -> ButtonPageElementAction.Unknown
}

/**
 * The secondary action goes through the general action converter and is then safe-cast to
 * NavigateToNextRow. Any other converted action, and a null secondaryAction, both become null. For
 * example, a secondary NavigateToPreviousRow is dropped and the result is null. rowInput and
 * columnUpdateSet are copied unchanged, and the updated appearance is null when absent.
 */
private fun ApiButtonPageElementAction.UpdateRow.toAppModel(): ButtonPageElementAction.UpdateRow {
	return ButtonPageElementAction.UpdateRow(
		rowInput = rowInput,
		secondaryAction = secondaryAction?.toAppModel() as? ButtonPageElementAction.NavigateToNextRow,
		updatedButtonAppearance = updatedButtonAppearance.valueOrNull()?.toAppModel(),
		columnUpdateSet = columnUpdateSet,
	)
}

private fun ApiButtonPageElementAction.NavigateToStaticUrl.toAppModel() = ButtonPageElementAction.NavigateToStaticUrl(
	url = url,
	shouldOpenInNewWindow = shouldOpenInNewWindow,
)

/**
 * selectedPageId becomes selectedId. Both record flags fall back to false when their wrapper holds
 * no value.
 */
private fun ApiButtonPageElementAction.NavigateToSelectedPage.toAppModel() =
	ButtonPageElementAction.NavigateToSelectedPage(
		selectedId = selectedPageId,
		shouldOpenSameRecord = shouldOpenSameRecord.valueOrDefault(false),
		shouldFilterForSameRecord = shouldFilterForSameRecord.valueOrDefault(false),
	)

/**
 * Public because both the button and the appearance converters use it. UNKNOWN is kept as UNKNOWN.
 */
fun ApiButtonPageElementColorTheme.toAppModel(): ButtonPageElementColorTheme = when (this) {
	ApiButtonPageElementColorTheme.BLUE -> ButtonPageElementColorTheme.BLUE
	ApiButtonPageElementColorTheme.GRAY -> ButtonPageElementColorTheme.GRAY
	ApiButtonPageElementColorTheme.GREEN -> ButtonPageElementColorTheme.GREEN
	ApiButtonPageElementColorTheme.RED -> ButtonPageElementColorTheme.RED
	ApiButtonPageElementColorTheme.PRIMARY -> ButtonPageElementColorTheme.PRIMARY
	ApiButtonPageElementColorTheme.SECONDARY -> ButtonPageElementColorTheme.SECONDARY
	ApiButtonPageElementColorTheme.UNKNOWN -> ButtonPageElementColorTheme.UNKNOWN
}

/**
 * Builds the same result as the CreateRow branch of the general converter below. That converter
 * constructs the value inline rather than calling this function.
 */
fun ApiRowPageElementEmbeddedFormButton.CreateRow.toAppModel() =
	RowPageElementEmbeddedFormButton.CreateRow(
		pageId = pageId, // TODO assert this is a form page
		isEnabled = isEnabled,
	)

/**
 * Used by the AddForeignRow and OpenFormModalDialog actions. Only CreateRow carries data, its page
 * id and enabled flag. UpdateRow and Unknown map to app objects.
 */
fun ApiRowPageElementEmbeddedFormButton.toAppModel(): RowPageElementEmbeddedFormButton = when (this) {
	is ApiRowPageElementEmbeddedFormButton.CreateRow -> RowPageElementEmbeddedFormButton.CreateRow(
		pageId = pageId, // TODO assert this is a form page
		isEnabled = isEnabled,
	)
	ApiRowPageElementEmbeddedFormButton.UpdateRow -> RowPageElementEmbeddedFormButton.UpdateRow
	ApiRowPageElementEmbeddedFormButton.Unknown -> RowPageElementEmbeddedFormButton.Unknown
}

/**
 * Converts the appearance used as an UpdateRow's updated appearance. buttonText becomes text, the
 * colour goes through the shared colour converter, and the icon stays hidden when showIcon is
 * absent.
 */
fun ApiButtonPageElementAppearance.toAppModel() = ButtonPageElementAppearance(
	text = this.buttonText,
	colorTheme = this.colorTheme.toAppModel(),
	showIcon = showIcon.valueOrDefault(false), // TODO handle isShowIconSpecified
)
