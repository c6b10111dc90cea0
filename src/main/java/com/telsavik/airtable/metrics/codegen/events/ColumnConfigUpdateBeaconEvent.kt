package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Emitted when a column configuration is updated
 *
 * Args: columnType: The type of the column being updated
 * formerColumnType: The previous type of the column before the update
 * didTypeOptionsChange: A boolean flag indicating if the type options for the column changed
 * formulaTextWithoutSensitiveData (optional): The formula text without sensitive data
 * functionsReferenced (optional): The functions referenced in the formula
 */
public data class ColumnConfigUpdateBeaconEvent(
  public val columnType: String,
  public val formerColumnType: String,
  public val didTypeOptionsChange: Boolean,
  public val formulaTextWithoutSensitiveData: String?,
  public val functionsReferenced: List<String>?,
  public val resultType: String?,
  public val foreignTableRollupColumnType: String?,
  public val filtersWithoutSensitiveDataNestedFilterGroupsItemsChildFilterIds: List<String>,
  public val asyncTextFieldLoggableFieldsAsyncTextColumnDependencyIds: List<String>,
  public val asyncTextFieldLoggableFieldsAsyncTextConfiguredTemplateSettingNames: List<String>
) : BeaconEventProperties {
  /**
   * Only these keys are dropped when null; a null in any other key would still be sent.
   */
  override val optionalFields: List<String> = listOf(
          "formulaTextWithoutSensitiveData",
          "functionsReferenced",
          "resultType",
          "foreignTableRollupColumnType",
        )

  /**
   * Fixed event name; changing it makes this a different event for anything that groups by name.
   */
  override val canonicalEventName: String = "column.config.update"

  override fun toMap(): Map<String, Any?> {
    // Keys mirror the property names, so renaming a property here without renaming its key keeps
    // the payload unchanged.
    val fields = mapOf(
            "columnType" to columnType,
            "formerColumnType" to formerColumnType,
            "didTypeOptionsChange" to didTypeOptionsChange,
            "formulaTextWithoutSensitiveData" to formulaTextWithoutSensitiveData,
            "functionsReferenced" to functionsReferenced,
        "resultType" to resultType,
        "foreignTableRollupColumnType" to foreignTableRollupColumnType,
        "filtersWithoutSensitiveDataNestedFilterGroupsItemsChildFilterIds" to filtersWithoutSensitiveDataNestedFilterGroupsItemsChildFilterIds,
        "asyncTextFieldLoggableFieldsAsyncTextColumnDependencyIds" to asyncTextFieldLoggableFieldsAsyncTextColumnDependencyIds,
        "asyncTextFieldLoggableFieldsAsyncTextConfiguredTemplateSettingNames" to asyncTextFieldLoggableFieldsAsyncTextConfiguredTemplateSettingNames,
)
    // Removes a pair only when it is both null and listed as optional. For example, a null
    // resultType is omitted, while an empty list of filter ids is still sent as an empty list.
    return fields
        .filterNot { (key, value) ->
          value == null && key in optionalFields
        }
  }
}
