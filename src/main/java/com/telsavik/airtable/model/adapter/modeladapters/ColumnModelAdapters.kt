/*
 * Converts the HTTP-layer column models (the Api* types) into the app's column model. The entry
 * point is the ApiColumn overload of toAppModel, which hands its type options to the
 * ColumnTypeOptions overload. That overload calls smaller converters for select choices, number
 * formats, computation type, button label and variant, and async options, while the column lock
 * goes through the lock and lock-level mappings. Optional API fields are unwrapped with
 * valueOrNull, so an absent value becomes null unless a function supplies its own default. Every
 * function is a stateless mapping with no shared state, so they can be called in any order.
 */
package com.telsavik.airtable.model.adapter.modeladapters

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.model.adapter.utils.DisplayTypeProvider
import com.telsavik.airtable.model.lib.api.AsyncOptions
import com.telsavik.airtable.model.lib.api.ButtonLabel
import com.telsavik.airtable.model.lib.api.ButtonVariant
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnCommentCounts
import com.telsavik.airtable.model.lib.api.ColumnLock
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.ComputationType
import com.telsavik.airtable.model.lib.api.ModelLockLevel
import com.telsavik.airtable.model.lib.api.NumberAbbreviation
import com.telsavik.airtable.model.lib.api.NumberSeparatorFormat
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.SelectChoice
import com.telsavik.airtable.model.lib.api.UserLockInfo
import com.telsavik.airtable.model.lib.api.ViewColumn
import com.telsavik.http.models.ApiAsyncOptions
import com.telsavik.http.models.ApiButtonLabel
import com.telsavik.http.models.ApiButtonVariant
import com.telsavik.http.models.ApiColumn
import com.telsavik.http.models.ApiColumnLock
import com.telsavik.http.models.ApiColumnType
import com.telsavik.http.models.ApiColumnTypeOptions
import com.telsavik.http.models.ApiColumnVisibilityObject
import com.telsavik.http.models.ApiComputationType
import com.telsavik.http.models.ApiModelLockLevel
import com.telsavik.http.models.ApiNumberAbbreviation
import com.telsavik.http.models.ApiNumberSeparatorFormat
import com.telsavik.http.models.ApiPermissionLevel
import com.telsavik.http.models.ApiSelectChoice
import com.telsavik.http.models.ApiTableReadColumnCommentCounts
import com.telsavik.http.models.common.valueOrDefault
import com.telsavik.http.models.common.valueOrNull

/**
 * The caller supplies parentTableId and applicationId, because neither is read from the ApiColumn.
 * The column type is resolved from its serialized name. displayType is derived from the raw API
 * type together with the unwrapped type options, which may be null. The lock is converted only
 * when present, so a column without a lock gets a null lock.
 */
fun toAppModel(
    column: ApiColumn,
    applicationId: String,
    parentTableId: String,
): Column = Column(
    id = column.id,
    name = column.name,
    type = ColumnType.get(column.type.serializedName),
    displayType = DisplayTypeProvider.getDisplayType(column.type, column.typeOptions.valueOrNull()),
    description = column.description.valueOrNull(),
    defaultValue = column.default.valueOrNull(),
    typeOptions = column.typeOptions.valueOrNull()?.let { toAppModel(it) },
    lock = column.lock.valueOrNull()?.toAppModel(),
    parentTableId = parentTableId,
    applicationId = ApplicationId(applicationId)
)

/**
 * Optional wrapped fields are unwrapped to null when absent, while plain fields such as
 * isDateTime, shouldDisplayTimeZone, disableColors, shouldNotify, negative, max and
 * maxUsedAutoNumber are copied straight across. validatorName and format keep only their
 * serialized name strings rather than an app enum. formulaOutputColumnType is looked up by name
 * through ColumnType.get.
 */
fun toAppModel(columnTypeOptions: ApiColumnTypeOptions): ColumnTypeOptions {
    // shouldShowThousandsSeparator is the one option forced to be non-null. It falls back to false
    // through valueOrDefault, and then again through the elvis operator if that call still yields
    // null.
    return ColumnTypeOptions(
        validatorName = columnTypeOptions.validatorName.valueOrNull()?.serializedName,
        isDateTime = columnTypeOptions.isDateTime,
        dateFormat = columnTypeOptions.dateFormat.valueOrNull(),
        timeFormat = columnTypeOptions.timeFormat.valueOrNull(),
        timeZone = columnTypeOptions.timeZone.valueOrNull(),
        shouldDisplayTimeZone = columnTypeOptions.shouldDisplayTimeZone,
        foreignTableId = columnTypeOptions.foreignTableId.valueOrNull(),
        relationship = columnTypeOptions.relationship.valueOrNull(),
        symmetricColumnId = columnTypeOptions.symmetricColumnId.valueOrNull(),
        unreversed = columnTypeOptions.unreversed.valueOrNull(),
        disableColors = columnTypeOptions.disableColors,
        choices = columnTypeOptions.choices.valueOrNull()?.mapValues {
            // mapValues keeps each choice key as sent by the API and rebuilds only the value. The
            // rebuild does the same field mapping as the ApiSelectChoice overload of toAppModel,
            // with the id taken from its stringValue and a missing color becoming null.
            SelectChoice(
                id = it.value.id.stringValue,
                name = it.value.name,
                color = it.value.color.valueOrNull()
            )
        },
        choiceOrder = columnTypeOptions.choiceOrder.valueOrNull(),
        shouldNotify = columnTypeOptions.shouldNotify,
        format = columnTypeOptions.format.valueOrNull()?.serializedName,
        separatorFormat = columnTypeOptions.separatorFormat.valueOrNull()?.toAppModel(),
        shouldShowThousandsSeparator = columnTypeOptions.shouldShowThousandsSeparator.valueOrDefault(false) ?: false,
        abbreviation = columnTypeOptions.abbreviation.valueOrNull()?.toAppModel(),
        precision = columnTypeOptions.precision.valueOrNull(),
        symbol = columnTypeOptions.symbol.valueOrNull(),
        durationFormat = columnTypeOptions.durationFormat.valueOrNull(),
        negative = columnTypeOptions.negative,
        color = columnTypeOptions.color.valueOrNull(),
        icon = columnTypeOptions.icon.valueOrNull(),
        max = columnTypeOptions.max,
        shouldPreventRatingDetailViewFromBeingSetToZeroByUser = columnTypeOptions.shouldPreventRatingDetailViewFromBeingSetToZeroByUser,
        relationColumnId = columnTypeOptions.relationColumnId.valueOrNull(),
        foreignTableRollupColumnId = columnTypeOptions.foreignTableRollupColumnId.valueOrNull(),
        formulaTextParsed = columnTypeOptions.formulaTextParsed.valueOrNull(),
        referencedColumnIds = columnTypeOptions.referencedColumnIds.valueOrNull(),
        formulaError = columnTypeOptions.formulaError.valueOrNull(),
        invalidColumnIds = columnTypeOptions.invalidColumnIds.valueOrNull(),
        resultType = columnTypeOptions.resultType.valueOrNull()?.toAppModel(),
        computationType = columnTypeOptions.computationType.valueOrNull()?.let { toAppModel(it) },
        maxUsedAutoNumber = columnTypeOptions.maxUsedAutoNumber,
        actionType = columnTypeOptions.actionType.valueOrNull(),
        label = columnTypeOptions.label.valueOrNull()?.let { toAppModel(it) },
        variant = columnTypeOptions.variant.valueOrNull()?.let { toAppModel(it) },
        formulaOutputCheckboxOptions = columnTypeOptions.formulaOutputCheckboxOptions.valueOrNull()?.let { toAppModel(it) },
        formulaOutputColumnType = columnTypeOptions.formulaOutputColumnType.valueOrNull()?.let { ColumnType.get(it) },
        sourceType = columnTypeOptions.sourceType.valueOrNull(),
        sourceParams = columnTypeOptions.sourceParams.valueOrNull()?.let { toAppModel(it) },
        asyncOptions = columnTypeOptions.asyncOptions.valueOrNull()?.let { toAppModel(it) },
    )
}

/**
 * The ColumnTypeOptions conversion uses this one function for both sourceParams and asyncOptions,
 * so both fields arrive as AsyncOptions. Every field is copied as it stands, with no unwrapping or
 * defaults.
 */
fun toAppModel(sourceParams: ApiAsyncOptions): AsyncOptions = AsyncOptions(
    columnIdDependencies = sourceParams.columnIdDependencies,
    optionalColumnIdDependencies = sourceParams.optionalColumnIdDependencies,
    model = sourceParams.model,
    generationMode = sourceParams.generationMode,
    aiPromptWizardSettings = sourceParams.aiPromptWizardSettings,
)

/**
 * The id is stored as its stringValue so that the app model holds a plain string, and an absent
 * color becomes null.
 */
fun toAppModel(selectChoice: ApiSelectChoice): SelectChoice {
    return SelectChoice(
        id = selectChoice.id.stringValue,
        name = selectChoice.name,
        color = selectChoice.color.valueOrNull(),
    )
}

/**
 * Resolves the app type by the API type's serialized name, the same lookup the column conversion
 * performs inline.
 */
fun ApiColumnType.toAppModel(): ColumnType {
    return ColumnType.get(this.serializedName)
}

/**
 * Looks up the app computation type by the API value rather than by enum position.
 */
fun toAppModel(computationType: ApiComputationType): ComputationType {
    return ComputationType.get(computationType.value)
}

/**
 * Both fields are copied unchanged, and the variant mapping below follows the same pattern.
 */
fun toAppModel(buttonLabel: ApiButtonLabel): ButtonLabel = ButtonLabel(
    type = buttonLabel.type,
    staticText = buttonLabel.staticText
)

fun toAppModel(buttonVariant: ApiButtonVariant): ButtonVariant = ButtonVariant(
    type = buttonVariant.type,
    staticVariant = buttonVariant.staticVariant
)

/**
 * total is narrowed with toInt. The per-attachment entries keep their keys, and each value is
 * converted by whichever toAppModel overload matches its type.
 */
fun toAppModel(columnCommentCounts: ApiTableReadColumnCommentCounts): ColumnCommentCounts {
    return ColumnCommentCounts(
        total = columnCommentCounts.total.toInt(),
        commentCountsByAttachmentId = columnCommentCounts.commentCountsByAttachmentId.mapValues {
            toAppModel(it.value)
        }
    )
}

/**
 * Copies the column id and its visibility flag into a ViewColumn with no transformation.
 */
fun toAppModel(columnVisibilityObject: ApiColumnVisibilityObject): ViewColumn {
    return ViewColumn(
        columnId = columnVisibilityObject.columnId,
        visibility = columnVisibilityObject.visibility,
    )
}

/**
 * The two cell-level settings (setting cells in new rows and updating cells) are looked up from
 * their raw value with ModelLockLevel.get and stay null when absent. The three column-level
 * settings (destroy, edit type, edit type options) use the enum mapping below and default to
 * REQUIRE_CREATE_PERMISSION when absent. For example, a lock that sends only
 * lockLevelToUpdateCells comes out with null for new-row cells and REQUIRE_CREATE_PERMISSION for
 * the column-level settings. From each user entry only the userId is kept, in the same order.
 */
fun ApiColumnLock.toAppModel(): ColumnLock = ColumnLock(
    userId = this.userId,
    description = this.description.valueOrNull(),
    lockLevelToSetCellsInNewRows = this.lockLevelToSetCellsInNewRows.valueOrNull()?.value?.let { ModelLockLevel.get(it) },
    lockLevelToUpdateCells = this.lockLevelToUpdateCells.valueOrNull()?.value?.let { ModelLockLevel.get(it) },
    lockLevelToDestroyColumn = this.lockLevelToDestroyColumn.valueOrNull()?.toAppModel() ?: ModelLockLevel.REQUIRE_CREATE_PERMISSION,
    lockLevelToEditType = this.lockLevelToEditType.valueOrNull()?.toAppModel() ?: ModelLockLevel.REQUIRE_CREATE_PERMISSION,
    lockLevelToEditTypeOptions = this.lockLevelToEditTypeOptions.valueOrNull()?.toAppModel() ?: ModelLockLevel.REQUIRE_CREATE_PERMISSION,
    usersWhoCanUpdateCells = this.usersWhoCanUpdateCells.map { UserLockInfo(it.userId) },
)

/**
 * This is a one-to-one mapping by constant name. Because the when is exhaustive with no else
 * branch, adding a constant to ApiModelLockLevel stops compilation until it is mapped here.
 */
fun ApiModelLockLevel.toAppModel(): ModelLockLevel = when (this) {
    ApiModelLockLevel.REQUIRE_EDIT_PERMISSION -> ModelLockLevel.REQUIRE_EDIT_PERMISSION
    ApiModelLockLevel.REQUIRE_CREATE_PERMISSION -> ModelLockLevel.REQUIRE_CREATE_PERMISSION
    ApiModelLockLevel.ONLY_SPECIFIC_USER_IDS -> ModelLockLevel.ONLY_SPECIFIC_USER_IDS
    ApiModelLockLevel.LOCKED -> ModelLockLevel.LOCKED
    ApiModelLockLevel.LOCKED_BY_PACKAGE_INSTALLATION -> ModelLockLevel.LOCKED_BY_PACKAGE_INSTALLATION
}

/**
 * Each API permission level maps to the app level of the same name. The exhaustive when forces any
 * new API level to be handled here.
 */
fun ApiPermissionLevel.toAppModel(): PermissionLevel = when (this) {
    ApiPermissionLevel.NONE -> PermissionLevel.NONE
    ApiPermissionLevel.READ -> PermissionLevel.READ
    ApiPermissionLevel.COMMENT -> PermissionLevel.COMMENT
    ApiPermissionLevel.EDIT -> PermissionLevel.EDIT
    ApiPermissionLevel.CREATE -> PermissionLevel.CREATE
    ApiPermissionLevel.OWNER -> PermissionLevel.OWNER
}

/**
 * Separator formats map one-to-one by name. LOCAL is carried through as its own constant and is
 * not resolved to a concrete separator here.
 */
fun ApiNumberSeparatorFormat.toAppModel(): NumberSeparatorFormat = when (this) {
    ApiNumberSeparatorFormat.LOCAL -> NumberSeparatorFormat.LOCAL
    ApiNumberSeparatorFormat.COMMA_PERIOD -> NumberSeparatorFormat.COMMA_PERIOD
    ApiNumberSeparatorFormat.PERIOD_COMMA -> NumberSeparatorFormat.PERIOD_COMMA
    ApiNumberSeparatorFormat.SPACE_COMMA -> NumberSeparatorFormat.SPACE_COMMA
    ApiNumberSeparatorFormat.SPACE_PERIOD -> NumberSeparatorFormat.SPACE_PERIOD
}

// The API's UNKNOWN abbreviation means no abbreviation in the app model.
fun ApiNumberAbbreviation.toAppModel(): NumberAbbreviation = when (this) {
    ApiNumberAbbreviation.UNKNOWN -> NumberAbbreviation.NONE
    ApiNumberAbbreviation.THOUSAND -> NumberAbbreviation.THOUSAND
    ApiNumberAbbreviation.MILLION -> NumberAbbreviation.MILLION
    ApiNumberAbbreviation.BILLION -> NumberAbbreviation.BILLION
}
