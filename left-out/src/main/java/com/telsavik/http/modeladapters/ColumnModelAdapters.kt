/*
 * Converts HTTP-layer column data (columns, their type options, select choices, buttons, locks,
 * comment counts and view visibility) into the application's model types. toAppModel(ApiColumn) is
 * the entry point. It copies plain fields, unwraps optional wrappers with valueOrNull so that
 * absent values become null, and hands nested objects to the overloads further down. Enum-like
 * values are looked up by their serialized string through the indexing operators of ColumnType,
 * ComputationType and ModelLockLevel, while the lock and permission enums map constant to
 * constant. No state is shared, so the functions can be called in any order.
 */
package com.telsavik.http.modeladapters

import com.telsavik.airtable.model.lib.api.ButtonLabel
import com.telsavik.airtable.model.lib.api.ButtonVariant
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnCommentCounts
import com.telsavik.airtable.model.lib.api.ColumnLock
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.ComputationType
import com.telsavik.airtable.model.lib.api.ModelLockLevel
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.SelectChoice
import com.telsavik.airtable.model.lib.api.UserLockInfo
import com.telsavik.airtable.model.lib.api.ViewColumn
import com.telsavik.http.models.ApiButtonLabel
import com.telsavik.http.models.ApiButtonVariant
import com.telsavik.http.models.ApiColumn
import com.telsavik.http.models.ApiColumnLock
import com.telsavik.http.models.ApiColumnType
import com.telsavik.http.models.ApiColumnTypeOptions
import com.telsavik.http.models.ApiColumnVisibilityObject
import com.telsavik.http.models.ApiComputationType
import com.telsavik.http.models.ApiModelLockLevel
import com.telsavik.http.models.ApiPermissionLevel
import com.telsavik.http.models.ApiSelectChoice
import com.telsavik.http.models.ApiTableReadColumnCommentCounts
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.utils.DisplayTypeProvider

/**
 * The parent table and application ids come from the caller, not from the API column. displayType
 * is derived from both the raw API type and the unwrapped options, so a column with no options
 * still gets one, computed with null options. The default goes through convertRawJson only when
 * one is present; otherwise rawDefault is null. The lock uses the ApiColumnLock extension below.
 */
fun toAppModel(column: ApiColumn, applicationId: String, parentTableId: String): Column {
    return Column(
        id = column.id,
        name = column.name,
        type = ColumnType[column.type.serializedName],
        displayType = DisplayTypeProvider.getDisplayType(column.type, column.typeOptions.valueOrNull()),
        rawDefault = column.default.valueOrNull()?.convertRawJson(),
        typeOptions = column.typeOptions.valueOrNull()?.let { toAppModel(it) },
        description = column.description.valueOrNull(),
        parentTableId = parentTableId,
        parentApplicationId = applicationId,
        lock = column.lock.valueOrNull()?.toAppModel(),
    )
}

/**
 * Inside with, fields are read directly. Optional fields unwrap to null when absent, while
 * isDateTime, shouldDisplayTimeZone, disableColors, shouldNotify, negative, max, maxUsedAutoNumber
 * and the rating flag are copied as they are. validatorName and format are reduced to their
 * serializedName strings. The choices map keeps its keys and converts each value.
 * formulaOutputColumnType is passed to ColumnType[...] even when absent, so that lookup then
 * receives null.
 */
fun toAppModel(columnTypeOptions: ApiColumnTypeOptions): ColumnTypeOptions = with(columnTypeOptions) {
    ColumnTypeOptions(
        validatorName = validatorName.valueOrNull()?.serializedName,
        isDateTime = isDateTime,
        dateFormat = dateFormat.valueOrNull(),
        timeFormat = timeFormat.valueOrNull(),
        timeZone = timeZone.valueOrNull(),
        shouldDisplayTimeZone = shouldDisplayTimeZone,
        foreignTableId = foreignTableId.valueOrNull(),
        relationship = relationship.valueOrNull(),
        symmetricColumnId = symmetricColumnId.valueOrNull(),
        unreversed = unreversed.valueOrNull(),
        disableColors = disableColors,
        choices = choices.valueOrNull()?.mapValues { (_, choice) -> toAppModel(choice) },
        choiceOrder = choiceOrder.valueOrNull(),
        shouldNotify = shouldNotify,
        format = format.valueOrNull()?.serializedName,
        precision = precision.valueOrNull(),
        symbol = symbol.valueOrNull(),
        durationFormat = durationFormat.valueOrNull(),
        negative = negative,
        color = color.valueOrNull(),
        icon = icon.valueOrNull(),
        max = max,
        shouldPreventRatingDetailViewFromBeingSetToZeroByUser = shouldPreventRatingDetailViewFromBeingSetToZeroByUser,
        relationColumnId = relationColumnId.valueOrNull(),
        foreignTableRollupColumnId = foreignTableRollupColumnId.valueOrNull(),
        formulaTextParsed = formulaTextParsed.valueOrNull(),
        referencedColumnIds = referencedColumnIds.valueOrNull(),
        formulaError = formulaError.valueOrNull(),
        invalidColumnIds = invalidColumnIds.valueOrNull(),
        resultType = resultType.valueOrNull()?.toAppModel(),
        computationType = computationType.valueOrNull()?.let { toAppModel(it) },
        formulaOutputCheckboxOptions = formulaOutputCheckboxOptions.valueOrNull()?.let { toAppModel(it) },
        formulaOutputColumnType = ColumnType[formulaOutputColumnType.valueOrNull()],
        maxUsedAutoNumber = maxUsedAutoNumber,
        actionType = actionType.valueOrNull(),
        label = label.valueOrNull()?.let { toAppModel(it) },
        variant = variant.valueOrNull()?.let { toAppModel(it) },
    )
}

/**
 * Copies id and name unchanged. color is null when the API choice has none.
 */
fun toAppModel(selectChoice: ApiSelectChoice) = SelectChoice(
    id = selectChoice.id,
    name = selectChoice.name,
    color = selectChoice.color.valueOrNull(),
)

/**
 * This is the same serialized-name lookup that the column converter performs inline for its type
 * field.
 */
fun ApiColumnType.toAppModel() = ColumnType[serializedName]

/**
 * Looks up by the API object's value field rather than by a serialized name.
 */
fun toAppModel(computationType: ApiComputationType) = ComputationType[computationType.value]

/**
 * The label type and static text are copied without any conversion.
 */
fun toAppModel(buttonLabel: ApiButtonLabel) = ButtonLabel(
    type = buttonLabel.type,
    staticText = buttonLabel.staticText,
)

/**
 * The variant type and static variant are copied without any conversion.
 */
fun toAppModel(buttonVariant: ApiButtonVariant) = ButtonVariant(
    type = buttonVariant.type,
    staticVariant = buttonVariant.staticVariant,
)

fun toAppModel(columnCommentCounts: ApiTableReadColumnCommentCounts): ColumnCommentCounts {
    return ColumnCommentCounts(
        total = columnCommentCounts.total.toInt(),
        commentCountsByAttachmentId = columnCommentCounts.commentCountsByAttachmentId.mapValues {
            // Keys (attachment ids) are kept. Each count value is converted by its own toAppModel
            // extension.
            it.value.toAppModel()
        },
    )
}

/**
 * columnId and visibility pass through unchanged.
 */
fun toAppModel(columnVisibilityObject: ApiColumnVisibilityObject): ViewColumn {
    return ViewColumn(
        columnId = columnVisibilityObject.columnId,
        visibility = columnVisibilityObject.visibility,
    )
}

/**
 * The two cell-level lock levels are looked up from their raw value and stay null when absent. The
 * destroy, edit-type and edit-options levels go through the enum mapping below and fall back to
 * REQUIRE_CREATE_PERMISSION. For example, a lock carrying only userId yields null for both cell
 * levels and REQUIRE_CREATE_PERMISSION for the other three.
 */
fun ApiColumnLock.toAppModel(): ColumnLock {
    return ColumnLock(
        userId = userId,
        description = description.valueOrNull(),
        lockLevelToSetCellsInNewRows = lockLevelToSetCellsInNewRows.valueOrNull()?.value?.let {
            ModelLockLevel[it]
        },
        lockLevelToUpdateCells = lockLevelToUpdateCells.valueOrNull()?.value?.let {
            ModelLockLevel[it]
        },
        lockLevelToDestroyColumn = lockLevelToDestroyColumn.valueOrNull()?.toAppModel()
            ?: ModelLockLevel.REQUIRE_CREATE_PERMISSION,
        lockLevelToEditType = lockLevelToEditType.valueOrNull()?.toAppModel()
            ?: ModelLockLevel.REQUIRE_CREATE_PERMISSION,
        lockLevelToEditTypeOptions = lockLevelToEditTypeOptions.valueOrNull()?.toAppModel()
            ?: ModelLockLevel.REQUIRE_CREATE_PERMISSION,
        usersWhoCanUpdateCells = usersWhoCanUpdateCells.map {
            // Only the userId of each entry is carried over.
            UserLockInfo(userId = it.userId)
        },
    )
}

fun ApiModelLockLevel.toAppModel(): ModelLockLevel {
    // Because when is used as an expression over the enum, adding an ApiModelLockLevel constant
    // will not compile until it is mapped here. Each constant maps to the app constant of the same
    // name.
    return when (this) {
        ApiModelLockLevel.REQUIRE_EDIT_PERMISSION -> ModelLockLevel.REQUIRE_EDIT_PERMISSION
        ApiModelLockLevel.REQUIRE_CREATE_PERMISSION -> ModelLockLevel.REQUIRE_CREATE_PERMISSION
        ApiModelLockLevel.ONLY_SPECIFIC_USER_IDS -> ModelLockLevel.ONLY_SPECIFIC_USER_IDS
        ApiModelLockLevel.LOCKED -> ModelLockLevel.LOCKED
        ApiModelLockLevel.LOCKED_BY_PACKAGE_INSTALLATION -> ModelLockLevel.LOCKED_BY_PACKAGE_INSTALLATION
    }
}

fun ApiPermissionLevel.toAppModel(): PermissionLevel {
    // This is the same exhaustive one-to-one mapping by name, here for permission levels from NONE
    // through OWNER.
    return when (this) {
        ApiPermissionLevel.NONE -> PermissionLevel.NONE
        ApiPermissionLevel.READ -> PermissionLevel.READ
        ApiPermissionLevel.COMMENT -> PermissionLevel.COMMENT
        ApiPermissionLevel.EDIT -> PermissionLevel.EDIT
        ApiPermissionLevel.CREATE -> PermissionLevel.CREATE
        ApiPermissionLevel.OWNER -> PermissionLevel.OWNER
    }
}
