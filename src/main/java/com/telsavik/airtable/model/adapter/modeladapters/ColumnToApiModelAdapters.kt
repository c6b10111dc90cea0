/*
 * Maps the app's column model and its nested parts into HTTP API models so that a column can be
 * sent out. Column.toApiModel is the entry point. It calls the ColumnType, ColumnLock and
 * ColumnTypeOptions mappers, which in turn reach the select choice, button, number format, lock
 * level and user lock mappers. Most optional fields go through asApiOptional after a
 * null-propagating ?. call, so a missing nested object is passed on as null instead of being
 * mapped. The enum mappers are one-to-one when expressions, except NumberAbbreviation, whose NONE
 * becomes null.
 */
package com.telsavik.airtable.model.adapter.modeladapters

import com.telsavik.airtable.core.lib.basevalues.ChoiceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.ButtonLabel
import com.telsavik.airtable.model.lib.api.ButtonVariant
import com.telsavik.airtable.model.lib.api.Column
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
import com.telsavik.http.models.ApiButtonLabel
import com.telsavik.http.models.ApiButtonVariant
import com.telsavik.http.models.ApiColumn
import com.telsavik.http.models.ApiColumnLock
import com.telsavik.http.models.ApiColumnType
import com.telsavik.http.models.ApiColumnTypeOptions
import com.telsavik.http.models.ApiComputationType
import com.telsavik.http.models.ApiModelLockLevel
import com.telsavik.http.models.ApiNumberAbbreviation
import com.telsavik.http.models.ApiNumberFormat
import com.telsavik.http.models.ApiNumberSeparatorFormat
import com.telsavik.http.models.ApiPermissionLevel
import com.telsavik.http.models.ApiSelectChoice
import com.telsavik.http.models.ApiTextValidatorName
import com.telsavik.http.models.ApiUserLockInfo
import com.telsavik.http.models.common.asApiOptional

/**
 * A null name falls back to an empty string, but type must be set: the !! throws
 * NullPointerException for a column without a type. Lock and type options are mapped only when
 * they are present.
 */
public fun Column.toApiModel(): ApiColumn {
  return ApiColumn(
    id = id,
    name = name ?: "",
    type = type!!.toApiModel(),
    description = description.asApiOptional(),
    default = defaultValue.asApiOptional(),
    lock = lock?.toApiModel().asApiOptional(),
    typeOptions =
      typeOptions?.toApiModel().asApiOptional()
  )
}

/**
 * The id is checked to be a choice id before it is sent; only the named color travels in this
 * direction.
 */
public fun SelectChoice.toApiModel(): ApiSelectChoice {
  return ApiSelectChoice(
    id = assertModelIdType<ChoiceId>(id),
    name = name,
    color = color.asApiOptional(),
  )
}

public fun ButtonLabel.toApiModel(): ApiButtonLabel {
  return ApiButtonLabel(
    type = type,
    staticText = staticText
  )
}

public fun ButtonVariant.toApiModel(): ApiButtonVariant {
  return ApiButtonVariant(
    type = type,
    staticVariant = staticVariant
  )
}

/**
 * Most fields are copied or mapped one by one. validatorName, format and computationType instead
 * go through fromString on the API enum, and computationType is first turned into its
 * serializedName, so these three rely on string names matching between the two models. Choices
 * keep their map keys, and each value passes the choice id check in SelectChoice.toApiModel.
 * resultType reuses the ColumnType table below. An abbreviation of NONE maps to null, so it is
 * sent the same as no abbreviation. Booleans and counts such as isDateTime, negative, max and
 * maxUsedAutoNumber are passed without asApiOptional.
 */
public fun ColumnTypeOptions.toApiModel(): ApiColumnTypeOptions {
  return ApiColumnTypeOptions(
    validatorName = ApiTextValidatorName.fromString(value = validatorName).asApiOptional(),

    isDateTime = isDateTime,
    dateFormat = dateFormat.asApiOptional(),
    timeFormat = timeFormat.asApiOptional(),
    timeZone = timeZone.asApiOptional(),
    shouldDisplayTimeZone = shouldDisplayTimeZone,

    foreignTableId = foreignTableId.asApiOptional(),
    relationship = relationship.asApiOptional(),
    symmetricColumnId = symmetricColumnId.asApiOptional(),
    unreversed = unreversed.asApiOptional(),

    disableColors = disableColors,
    choices = choices?.mapValues { it.value.toApiModel() }.asApiOptional(),
    choiceOrder = choiceOrder.asApiOptional(),

    shouldNotify = shouldNotify,

    format = ApiNumberFormat.fromString(value = format).asApiOptional(),
    separatorFormat = separatorFormat?.toApiModel().asApiOptional(),
    shouldShowThousandsSeparator = shouldShowThousandsSeparator.asApiOptional(),
    abbreviation = abbreviation?.toApiModel().asApiOptional(),

    precision = precision.asApiOptional(),
    symbol = symbol.asApiOptional(),
    durationFormat = durationFormat.asApiOptional(),

    negative = negative,

    color = color.asApiOptional(),
    icon = icon.asApiOptional(),

    max = max,
    shouldPreventRatingDetailViewFromBeingSetToZeroByUser = shouldPreventRatingDetailViewFromBeingSetToZeroByUser,

    relationColumnId = relationColumnId.asApiOptional(),
    foreignTableRollupColumnId = foreignTableRollupColumnId.asApiOptional(),

    formulaTextParsed = formulaTextParsed.asApiOptional(),
    referencedColumnIds = referencedColumnIds.asApiOptional(),
    formulaError = formulaError.asApiOptional(),
    invalidColumnIds = invalidColumnIds.asApiOptional(),

    resultType = resultType?.toApiModel().asApiOptional(),

    computationType = ApiComputationType.fromString(computationType?.serializedName).asApiOptional(),

    maxUsedAutoNumber = maxUsedAutoNumber,

    // Button column options
    actionType = actionType.asApiOptional(),
    label = label?.toApiModel().asApiOptional(),
    variant = variant?.toApiModel().asApiOptional()
  )
}

/**
 * The first two lock levels are nullable and are skipped when absent. The other three are mapped
 * unconditionally, so they must be non-null here. usersWhoCanUpdateCells is always sent as a plain
 * list, with each entry reduced to its userId.
 */
public fun ColumnLock.toApiModel(): ApiColumnLock {
  return ApiColumnLock(
    userId = userId,
    description = description.asApiOptional(),
    lockLevelToSetCellsInNewRows = lockLevelToSetCellsInNewRows?.toApiModel().asApiOptional(),
    lockLevelToUpdateCells = lockLevelToUpdateCells?.toApiModel().asApiOptional(),
    lockLevelToDestroyColumn = lockLevelToDestroyColumn.toApiModel().asApiOptional(),
    lockLevelToEditType = lockLevelToEditType.toApiModel().asApiOptional(),
    lockLevelToEditTypeOptions = lockLevelToEditTypeOptions.toApiModel().asApiOptional(),
    usersWhoCanUpdateCells = usersWhoCanUpdateCells.map { it.toApiModel() }
  )
}

/**
 * The when has no else branch, so adding a ColumnType constant stops this from compiling until a
 * matching ApiColumnType branch is added; the same holds for each enum mapper below.
 * ColumnTypeOptions.resultType is also mapped through here.
 */
public fun ColumnType.toApiModel(): ApiColumnType {
  return when (this) {
    ColumnType.UNKNOWN ->
      ApiColumnType.UNKNOWN
    ColumnType.TEXT ->
      ApiColumnType.TEXT
    ColumnType.MULTILINE_TEXT ->
      ApiColumnType.MULTILINE_TEXT
    ColumnType.NUMBER ->
      ApiColumnType.NUMBER
    ColumnType.RATING ->
      ApiColumnType.RATING
    ColumnType.MULTI_SELECT ->
      ApiColumnType.MULTI_SELECT
    ColumnType.SELECT ->
      ApiColumnType.SELECT
    ColumnType.FOREIGN_KEY ->
      ApiColumnType.FOREIGN_KEY
    ColumnType.DATE ->
      ApiColumnType.DATE
    ColumnType.PHONE ->
      ApiColumnType.PHONE
    ColumnType.MULTIPLE_ATTACHMENT ->
      ApiColumnType.MULTIPLE_ATTACHMENT
    ColumnType.CHECKBOX ->
      ApiColumnType.CHECKBOX
    ColumnType.FORMULA ->
      ApiColumnType.FORMULA
    ColumnType.ROLLUP ->
      ApiColumnType.ROLLUP
    ColumnType.COUNT ->
      ApiColumnType.COUNT
    ColumnType.LOOKUP ->
      ApiColumnType.LOOKUP
    ColumnType.AUTO_NUMBER ->
      ApiColumnType.AUTO_NUMBER
    ColumnType.BARCODE ->
      ApiColumnType.BARCODE
    ColumnType.COLLABORATOR ->
      ApiColumnType.COLLABORATOR
    ColumnType.MULTI_COLLABORATOR ->
      ApiColumnType.MULTI_COLLABORATOR
    ColumnType.RICH_TEXT ->
      ApiColumnType.RICH_TEXT
    ColumnType.BUTTON ->
      ApiColumnType.BUTTON
    ColumnType.COMPUTATION ->
      ApiColumnType.COMPUTATION
    ColumnType.ASYNC_TEXT->
      ApiColumnType.ASYNC_TEXT
  }
}

/**
 * Maps each lock level to the API constant of the same name. ColumnLock.toApiModel uses it for all
 * five of its lock-level fields.
 */
@Suppress("CyclomaticComplexMethod")
public fun ModelLockLevel.toApiModel(): ApiModelLockLevel {
  return when (this) {
    ModelLockLevel.REQUIRE_EDIT_PERMISSION ->
      ApiModelLockLevel.REQUIRE_EDIT_PERMISSION
    ModelLockLevel.REQUIRE_CREATE_PERMISSION ->
      ApiModelLockLevel.REQUIRE_CREATE_PERMISSION
    ModelLockLevel.ONLY_SPECIFIC_USER_IDS ->
      ApiModelLockLevel.ONLY_SPECIFIC_USER_IDS
    ModelLockLevel.LOCKED ->
      ApiModelLockLevel.LOCKED
    ModelLockLevel.LOCKED_BY_PACKAGE_INSTALLATION ->
      ApiModelLockLevel.LOCKED_BY_PACKAGE_INSTALLATION
  }
}

/**
 * Maps each permission level to the API constant of the same name.
 */
@Suppress("CyclomaticComplexMethod")
public fun PermissionLevel.toApiModel(): ApiPermissionLevel {
  return when (this) {
    PermissionLevel.NONE ->
      ApiPermissionLevel.NONE
    PermissionLevel.READ ->
      ApiPermissionLevel.READ
    PermissionLevel.COMMENT ->
      ApiPermissionLevel.COMMENT
    PermissionLevel.EDIT ->
      ApiPermissionLevel.EDIT
    PermissionLevel.CREATE ->
      ApiPermissionLevel.CREATE
    PermissionLevel.OWNER ->
      ApiPermissionLevel.OWNER
  }
}

/**
 * Used for ColumnTypeOptions.separatorFormat. Each constant maps to the API constant of the same
 * name.
 */
@Suppress("CyclomaticComplexMethod")
public fun NumberSeparatorFormat.toApiModel(): ApiNumberSeparatorFormat {
  return when (this) {
    NumberSeparatorFormat.LOCAL ->
      ApiNumberSeparatorFormat.LOCAL
    NumberSeparatorFormat.COMMA_PERIOD ->
      ApiNumberSeparatorFormat.COMMA_PERIOD
    NumberSeparatorFormat.PERIOD_COMMA ->
      ApiNumberSeparatorFormat.PERIOD_COMMA
    NumberSeparatorFormat.SPACE_COMMA ->
      ApiNumberSeparatorFormat.SPACE_COMMA
    NumberSeparatorFormat.SPACE_PERIOD ->
      ApiNumberSeparatorFormat.SPACE_PERIOD
  }
}

/**
 * NONE has no API counterpart and returns null, which is why the return type is nullable.
 * THOUSAND, MILLION and BILLION map by name.
 */
public fun NumberAbbreviation.toApiModel(): ApiNumberAbbreviation? {
  return when (this) {
    NumberAbbreviation.NONE ->
      null
    NumberAbbreviation.THOUSAND ->
      ApiNumberAbbreviation.THOUSAND
    NumberAbbreviation.MILLION ->
      ApiNumberAbbreviation.MILLION
    NumberAbbreviation.BILLION ->
      ApiNumberAbbreviation.BILLION
  }
}

/**
 * Only userId is carried over.
 */
public fun UserLockInfo.toApiModel(): ApiUserLockInfo {
  return ApiUserLockInfo(userId = userId)
}
