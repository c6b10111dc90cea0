/*
 * Converts the API form of a button page element, and the actions it can trigger, into app model
 * types. The Button converter maps the element's action, color theme, visibility filters and
 * confirmation-modal fields. The action mapper dispatches over the sealed action hierarchy.
 * Data-less object cases map straight to app objects, and three subtypes are handed to private
 * per-subtype converters. The embedded-form-button and appearance mappers are reused from inside
 * those actions. Absent optional flags become false, and absent optional values become null.
 */
package com.telsavik.airtable.model.adapter.modeladapters.interfaces

import com.telsavik.airtable.model.adapter.modeladapters.toAppModel
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAction
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAppearance
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementColorTheme
import com.telsavik.airtable.model.lib.interfaces.buttons.RowPageElementEmbeddedFormButton
import com.telsavik.http.models.common.valueOrDefault
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.ApiPageElement
import com.telsavik.http.models.interfaces.buttons.ApiButtonPageElementAction
import com.telsavik.http.models.interfaces.buttons.ApiButtonPageElementAppearance
import com.telsavik.http.models.interfaces.buttons.ApiButtonPageElementColorTheme
import com.telsavik.http.models.interfaces.buttons.ApiRowPageElementEmbeddedFormButton

/**
 * Visibility filters are converted only when present and are null otherwise. The three modal text
 * fields are null when absent. The modal is treated as disabled (false) when its flag is absent.
 */
fun ApiPageElement.Button.toAppModel(): PageElement.Button = PageElement.Button(
    id = id,
    action = action.toAppModel(),
    buttonText = buttonText,
    colorTheme = colorTheme.toAppModel(),
    visibilityFilters = visibilityFilters.valueOrNull()?.toAppModel(),
    confirmationModalButtonLabel = confirmationModalButtonLabel.valueOrNull(),
    confirmationModalMessage = confirmationModalMessage.valueOrNull(),
    confirmationModalTitle = confirmationModalTitle.valueOrNull(),
    isConfirmationModalEnabled = isConfirmationModalEnabled.valueOrDefault(false),
)

/**
 * This is an exhaustive when over the sealed action type. Data-carrying subtypes are matched with
 * is, and single-object subtypes are matched by equality. Adding an API subtype breaks compilation
 * here until it is mapped.
 */
fun ApiButtonPageElementAction.toAppModel(): ButtonPageElementAction = when (this) {
    is ApiButtonPageElementAction.AddForeignRow -> ButtonPageElementAction.AddForeignRow(
        canLinkExistingForeignRows = this.canLinkExistingForeignRows,
        embeddedFormButton = this.embeddedFormButton.toAppModel(),
        foreignColumnId = this.foreignColumnId,
        foreignRow = this.foreignRow,
        tableId = this.tableId,
    )

    ApiButtonPageElementAction.ApplyTemplate -> ButtonPageElementAction.ApplyTemplate
    is ApiButtonPageElementAction.CopyLinkToRow -> ButtonPageElementAction.CopyLinkToRow(
        rowInput = rowInput,
    )

    is ApiButtonPageElementAction.DeleteRow -> ButtonPageElementAction.DeleteRow(
        rowInput = rowInput,
    )

    ApiButtonPageElementAction.Unknown -> ButtonPageElementAction.Unknown
    is ApiButtonPageElementAction.NavigateToStaticUrl -> toAppModel()
    ApiButtonPageElementAction.NavigateToNextRow -> ButtonPageElementAction.NavigateToNextRow
    ApiButtonPageElementAction.NavigateToPreviousRow -> ButtonPageElementAction.NavigateToPreviousRow
    is ApiButtonPageElementAction.NavigateToRowUrl -> ButtonPageElementAction.NavigateToRowUrl(
        source = source,
    )

    is ApiButtonPageElementAction.NavigateToSelectedPage -> toAppModel()

    is ApiButtonPageElementAction.OpenFormModalDialog -> ButtonPageElementAction.OpenFormModalDialog(
        embeddedFormButton = embeddedFormButton.toAppModel(),
    )

    ApiButtonPageElementAction.OpenModalDialog -> ButtonPageElementAction.OpenModalDialog
    is ApiButtonPageElementAction.TriggerWorkflow -> ButtonPageElementAction.TriggerWorkflow(
        rowInput = rowInput,
    )

    is ApiButtonPageElementAction.UpdateRow -> toAppModel()
}

/**
 * The secondary action, if present, goes through the general action mapper and is then safe-cast.
 * Any result other than NavigateToNextRow becomes null. For example, a secondary
 * NavigateToPreviousRow is dropped to null. rowInput and columnUpdateSet are passed on
 * unconverted.
 */
private fun ApiButtonPageElementAction.UpdateRow.toAppModel(): ButtonPageElementAction.UpdateRow {
    return ButtonPageElementAction.UpdateRow(
        rowInput = rowInput,
        secondaryAction = this.secondaryAction?.toAppModel() as? ButtonPageElementAction.NavigateToNextRow,
        updatedButtonAppearance = this.updatedButtonAppearance.valueOrNull()?.toAppModel(),
        columnUpdateSet = columnUpdateSet,
    )
}

/**
 * The URL and the new-window flag are copied unchanged, since neither needs conversion.
 */
private fun ApiButtonPageElementAction.NavigateToStaticUrl.toAppModel(): ButtonPageElementAction.NavigateToStaticUrl {
    return ButtonPageElementAction.NavigateToStaticUrl(
        url = this.url,
        shouldOpenInNewWindow = this.shouldOpenInNewWindow,
    )
}

/**
 * The API field selectedPageId is stored in the app field selectPageId. Both same-record flags
 * default to false when absent.
 */
private fun ApiButtonPageElementAction.NavigateToSelectedPage.toAppModel(): ButtonPageElementAction.NavigateToSelectedPage {
    return ButtonPageElementAction.NavigateToSelectedPage(
        selectPageId = selectedPageId,
        shouldOpenSameRecord = this.shouldOpenSameRecord.valueOrDefault(false),
        shouldFilterForSameRecord = this.shouldFilterForSameRecord.valueOrDefault(false),
    )
}

/**
 * Each API color maps to the app color of the same name. Unlike the big-number variants, UNKNOWN
 * is kept as UNKNOWN, so the app model must handle it.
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
 * The page id and enabled flag are copied unchanged.
 */
fun ApiRowPageElementEmbeddedFormButton.CreateRow.toAppModel(): RowPageElementEmbeddedFormButton.CreateRow {
    return RowPageElementEmbeddedFormButton.CreateRow(
        pageId = pageId,
        isEnabled = isEnabled,
    )
}

/**
 * In the CreateRow branch, smart casting makes this.toAppModel() resolve to the CreateRow overload
 * above, not to this function. The object cases map directly.
 */
fun ApiRowPageElementEmbeddedFormButton.toAppModel(): RowPageElementEmbeddedFormButton = when (this) {
    is ApiRowPageElementEmbeddedFormButton.CreateRow -> this.toAppModel()
    ApiRowPageElementEmbeddedFormButton.Unknown -> RowPageElementEmbeddedFormButton.Unknown
    ApiRowPageElementEmbeddedFormButton.UpdateRow -> RowPageElementEmbeddedFormButton.UpdateRow
}

/**
 * The color theme goes through the button color mapper above. showIcon becomes false when absent.
 */
fun ApiButtonPageElementAppearance.toAppModel(): ButtonPageElementAppearance = ButtonPageElementAppearance(
    buttonText = buttonText,
    colorTheme = colorTheme.toAppModel(),
    showIcon = showIcon.valueOrDefault(false),
)
