/*
 * Converts the column model into the HTTP-layer Api types through toApiModel extension functions.
 * Column.toApiModel is the entry point. It delegates to the type, type-options and lock
 * converters, which in turn call the choice, button, lock-level and user-lock converters, so one
 * call walks the whole column tree. Only Column.toApiModel needs the JsonElementAdapter, for the
 * default value. Each other function reads just its receiver, with most nullable fields wrapped by
 * asApiOptional and enum-like values mapped constant for constant.
 */
package com.telsavik.http.modeladapters

import com.telsavik.airtable.core.lib.basevalues.ChoiceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.ButtonLabel
import com.telsavik.airtable.model.lib.api.ButtonVariant
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnLock
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.ModelLockLevel
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.SelectChoice
import com.telsavik.airtable.model.lib.api.UserLockInfo
import com.telsavik.airtable.model.lib.tools.json.JsonElementAdapter
import com.telsavik.http.models.ApiButtonLabel
import com.telsavik.http.models.ApiButtonVariant
import com.telsavik.http.models.ApiColumn
import com.telsavik.http.models.ApiColumnLock
import com.telsavik.http.models.ApiColumnType
import com.telsavik.http.models.ApiColumnTypeOptions
import com.telsavik.http.models.ApiComputationType
import com.telsavik.http.models.ApiModelLockLevel
import com.telsavik.http.models.ApiNumberFormat
import com.telsavik.http.models.ApiPermissionLevel
import com.telsavik.http.models.ApiSelectChoice
import com.telsavik.http.models.ApiTextValidatorName
import com.telsavik.http.models.ApiUserLockInfo
import com.telsavik.http.models.common.asApiOptional

/**
 * The type must be non-null: the !! throws a NullPointerException for a column without one, which
 * fails the whole conversion. A null name becomes an empty string. defaultValue goes through
 * jsonElementAdapter.toKotlinx only when present; otherwise null reaches asApiOptional.
 */
fun Column.toApiModel(jsonElementAdapter: JsonElementAdapter): ApiColumn {
    return ApiColumn(
        id = this.id,
        name = this.name.orEmpty(),
        type = this.type!!.toApiModel(),
        description = this.description.asApiOptional(),
        defaultValue = this.defaultValue?.let(jsonElementAdapter::toKotlinx).asApiOptional(),
        typeOptions = this.typeOptions?.toApiModel().asApiOptional(),
        lock = this.lock?.toApiModel().asApiOptional()
    )
}

/**
 * The id is passed through assertModelIdType<ChoiceId>() and only its value is sent, while name is
 * copied as is.
 */
fun SelectChoice.toApiModel(): ApiSelectChoice {
    return ApiSelectChoice(
        id = this.id.assertModelIdType<ChoiceId>().value,
        name = this.name,
        color = this.color.asApiOptional()
    )
}

/**
 * Copies type and staticText unchanged; ButtonVariant below follows the same shape with
 * staticVariant.
 */
fun ButtonLabel.toApiModel(): ApiButtonLabel {
    return ApiButtonLabel(
        type = this.type,
        staticText = this.staticText
    )
}

fun ButtonVariant.toApiModel(): ApiButtonVariant {
    return ApiButtonVariant(
        type = this.type,
        staticVariant = this.staticVariant
    )
}

/**
 * Flattens every kind of option into one ApiColumnTypeOptions, so date, select, number, rating,
 * formula, lookup and button settings sit side by side. validatorName and format are handed
 * straight to ApiTextValidatorName.fromString and ApiNumberFormat.fromString, so the string
 * parsing happens there. computationType is reduced to its serializedName, which is null when
 * there is no computation type. choices keeps its map keys and converts each SelectChoice.
 * resultType, label and variant recurse only when present, and flags such as isDateTime, negative,
 * max and maxUsedAutoNumber are copied without asApiOptional.
 */
fun ColumnTypeOptions.toApiModel(): ApiColumnTypeOptions {
    return ApiColumnTypeOptions(
        validatorName = this.validatorName.let(ApiTextValidatorName::fromString).asApiOptional(),
        isDateTime = this.isDateTime,
        dateFormat = this.dateFormat.asApiOptional(),
        timeFormat = this.timeFormat.asApiOptional(),
        timeZone = this.timeZone.asApiOptional(),
        shouldDisplayTimeZone = this.shouldDisplayTimeZone,
        foreignTableId = this.foreignTableId.asApiOptional(),
        relationship = this.relationship.asApiOptional(),
        symmetricColumnId = this.symmetricColumnId.asApiOptional(),
        unreversed = this.unreversed.asApiOptional(),
        disableColors = this.disableColors,
        choices = this.choices?.mapValues { it.value.toApiModel() }.asApiOptional(),
        choiceOrder = this.choiceOrder.asApiOptional(),
        shouldNotify = this.shouldNotify,
        format = ApiNumberFormat.fromString(this.format).asApiOptional(),
        precision = this.precision.asApiOptional(),
        symbol = this.symbol.asApiOptional(),
        durationFormat = this.durationFormat.asApiOptional(),
        negative = this.negative,
        color = this.color.asApiOptional(),
        icon = this.icon.asApiOptional(),
        max = this.max,
        shouldPreventRatingDetailViewFromBeingSetToZeroByUser = shouldPreventRatingDetailViewFromBeingSetToZeroByUser,
        relationColumnId = this.relationColumnId.asApiOptional(),
        foreignTableRollupColumnId = this.foreignTableRollupColumnId.asApiOptional(),
        formulaTextParsed = this.formulaTextParsed.asApiOptional(),
        referencedColumnIds = this.referencedColumnIds.asApiOptional(),
        formulaError = this.formulaError.asApiOptional(),
        invalidColumnIds = this.invalidColumnIds.asApiOptional(),
        resultType = this.resultType?.toApiModel().asApiOptional(),
        computationType = ApiComputationType.fromString(serializedName = this.computationType?.serializedName).asApiOptional(),
        maxUsedAutoNumber = this.maxUsedAutoNumber,
        actionType = this.actionType.asApiOptional(),
        label = this.label?.toApiModel().asApiOptional(),
        variant = this.variant?.toApiModel().asApiOptional()
    )
}

/**
 * The two cell-level lock levels are nullable and are converted only when set. The destroy,
 * edit-type and edit-type-options levels are called without a safe call, so their types are
 * non-null and they are always converted. usersWhoCanUpdateCells is mapped element by element into
 * a plain list, and an empty list stays empty.
 */
fun ColumnLock.toApiModel(): ApiColumnLock {
    return ApiColumnLock(
        userId = this.userId,
        description = this.description.asApiOptional(),
        lockLevelToUpdateCells = this.lockLevelToUpdateCells?.toApiModel().asApiOptional(),
        lockLevelToSetCellsInNewRows = this.lockLevelToSetCellsInNewRows?.toApiModel().asApiOptional(),
        lockLevelToDestroyColumn = this.lockLevelToDestroyColumn.toApiModel().asApiOptional(),
        lockLevelToEditType = this.lockLevelToEditType.toApiModel().asApiOptional(),
        lockLevelToEditTypeOptions = this.lockLevelToEditTypeOptions.toApiModel().asApiOptional(),
        usersWhoCanUpdateCells = this.usersWhoCanUpdateCells.map { it.toApiModel() }
    )
}

/**
 * Maps each ColumnType to the ApiColumnType of the same name. The when has no else branch, so it
 * must stay exhaustive: a new ColumnType case will not compile here until it is mapped.
 */
fun ColumnType.toApiModel(): ApiColumnType {
    return when (this) {
        ColumnType.UNKNOWN -> ApiColumnType.UNKNOWN
        ColumnType.TEXT -> ApiColumnType.TEXT
        ColumnType.MULTILINE_TEXT -> ApiColumnType.MULTILINE_TEXT
        ColumnType.NUMBER -> ApiColumnType.NUMBER
        ColumnType.RATING -> ApiColumnType.RATING
        ColumnType.MULTI_SELECT -> ApiColumnType.MULTI_SELECT
        ColumnType.SELECT -> ApiColumnType.SELECT
        ColumnType.FOREIGN_KEY -> ApiColumnType.FOREIGN_KEY
        ColumnType.DATE -> ApiColumnType.DATE
        ColumnType.PHONE -> ApiColumnType.PHONE
        ColumnType.MULTIPLE_ATTACHMENT -> ApiColumnType.MULTIPLE_ATTACHMENT
        ColumnType.CHECKBOX -> ApiColumnType.CHECKBOX
        ColumnType.FORMULA -> ApiColumnType.FORMULA
        ColumnType.ROLLUP -> ApiColumnType.ROLLUP
        ColumnType.COUNT -> ApiColumnType.COUNT
        ColumnType.LOOKUP -> ApiColumnType.LOOKUP
        ColumnType.AUTO_NUMBER -> ApiColumnType.AUTO_NUMBER
        ColumnType.BARCODE -> ApiColumnType.BARCODE
        ColumnType.COLLABORATOR -> ApiColumnType.COLLABORATOR
        ColumnType.MULTI_COLLABORATOR -> ApiColumnType.MULTI_COLLABORATOR
        ColumnType.RICH_TEXT -> ApiColumnType.RICH_TEXT
        ColumnType.BUTTON -> ApiColumnType.BUTTON
        ColumnType.COMPUTATION -> ApiColumnType.COMPUTATION
    }
}

/**
 * Same one-to-one mapping for lock levels, used by ColumnLock.toApiModel for each of its
 * lock-level fields.
 */
fun ModelLockLevel.toApiModel(): ApiModelLockLevel {
    return when (this) {
        ModelLockLevel.REQUIRE_EDIT_PERMISSION -> ApiModelLockLevel.REQUIRE_EDIT_PERMISSION
        ModelLockLevel.REQUIRE_CREATE_PERMISSION -> ApiModelLockLevel.REQUIRE_CREATE_PERMISSION
        ModelLockLevel.ONLY_SPECIFIC_USER_IDS -> ApiModelLockLevel.ONLY_SPECIFIC_USER_IDS
        ModelLockLevel.LOCKED -> ApiModelLockLevel.LOCKED
        ModelLockLevel.LOCKED_BY_PACKAGE_INSTALLATION -> ApiModelLockLevel.LOCKED_BY_PACKAGE_INSTALLATION
    }
}

/**
 * One-to-one mapping of permission levels by name, kept exhaustive by the when without an else.
 */
fun PermissionLevel.toApiModel(): ApiPermissionLevel {
    return when (this) {
        PermissionLevel.NONE -> ApiPermissionLevel.NONE
        PermissionLevel.READ -> ApiPermissionLevel.READ
        PermissionLevel.COMMENT -> ApiPermissionLevel.COMMENT
        PermissionLevel.EDIT -> ApiPermissionLevel.EDIT
        PermissionLevel.CREATE -> ApiPermissionLevel.CREATE
        PermissionLevel.OWNER -> ApiPermissionLevel.OWNER
    }
}

/**
 * Only userId is carried over; ColumnLock.toApiModel calls this for each entry of
 * usersWhoCanUpdateCells.
 */
fun UserLockInfo.toApiModel(): ApiUserLockInfo {
    return ApiUserLockInfo(
        userId = this.userId
    )
}
