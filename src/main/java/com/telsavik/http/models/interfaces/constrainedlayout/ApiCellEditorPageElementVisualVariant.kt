/*
 * Defines the closed set of visual variants a cell editor page element can take, encoded
 * polymorphically by kotlinx.serialization and told apart by each SerialName string. Object
 * variants carry only that tag. Data-class variants add options, mostly wrapped in ApiOptional
 * with EncodeDefault NEVER, so a field left at ApiOptional.None is dropped from encoded output.
 */
package com.telsavik.http.models.interfaces.constrainedlayout

import com.telsavik.airtable.core.lib.basevalues.ChoiceId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.interfaces.ApiPageElementExpandedRow
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the interface is sealed, the serializer knows every subtype, so each variant needs a
 * distinct SerialName to decode correctly.
 */
@Serializable
sealed interface ApiCellEditorPageElementVisualVariant {
  @Serializable
  @SerialName("default")
  object Default : ApiCellEditorPageElementVisualVariant

  @Serializable
  @SerialName("bigCheckboxColumn")
  object BigCheckboxColumn : ApiCellEditorPageElementVisualVariant

  /**
   * visibleColumnIds has no default, so it is always encoded and input lacking it fails to decode.
   */
  @Serializable
  @SerialName("cardForeignKeyColumn")
  data class CardForeignKeyColumn(
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val expandedRow: ApiOptional<ApiPageElementExpandedRow> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val foreignRowEditability: ApiOptional<ApiCellEditorPageElementForeignRowEditability> = ApiOptional.None,
    val visibleColumnIds: List<ColumnId>,
  ) : ApiCellEditorPageElementVisualVariant

  /**
   * allowListedChoiceIds has three states: None (omitted), present but null, or a present list.
   */
  @Serializable
  @SerialName("bigSelectColumn")
  data class BigSelectColumn(
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val allowChoiceCreation: ApiOptional<Boolean> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val allowListedChoiceIds: ApiOptional<List<ChoiceId>?> = ApiOptional.None,
  ) : ApiCellEditorPageElementVisualVariant

  /**
   * Unlike BigSelectColumn, allowChoiceCreation here is a required plain Boolean, always encoded
   * and required on input.
   */
  @Serializable
  @SerialName("smallSelectColumn")
  data class SmallSelectColumn(
    val allowChoiceCreation: Boolean,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val allowListedChoiceIds: ApiOptional<List<ChoiceId>?> = ApiOptional.None,
  ) : ApiCellEditorPageElementVisualVariant

  @Serializable
  @SerialName("primaryColumnHeader")
  object PrimaryColumnHeader : ApiCellEditorPageElementVisualVariant

  @Serializable
  @SerialName("extraLargePrimaryColumnHeader")
  object ExtraLargePrimaryColumnHeader : ApiCellEditorPageElementVisualVariant

  /**
   * Takes the same optional fields as CardForeignKeyColumn but has no visibleColumnIds.
   */
  @Serializable
  @SerialName("pillForeignKeyColumn")
  data class PillForeignKeyColumn(
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val expandedRow: ApiOptional<ApiPageElementExpandedRow> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val foreignRowEditability: ApiOptional<ApiCellEditorPageElementForeignRowEditability> = ApiOptional.None,
  ) : ApiCellEditorPageElementVisualVariant

  @Serializable
  @SerialName("bigCollaboratorColumn")
  object BigCollaboratorColumn : ApiCellEditorPageElementVisualVariant

  @Serializable
  @SerialName("smallCollaboratorColumn")
  object SmallCollaboratorColumn : ApiCellEditorPageElementVisualVariant
}
