package com.telsavik.http.models

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * Column-type-specific options.
 *
 * Each column type uses a different subset of these fields (List has choices; Rating has max; etc).
 * Optional fields left as [ApiOptional.None] are never written out; plain `Int` / `Boolean` fields
 * default to `0` / `false`.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ApiColumnTypeOptions(
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val validatorName: ApiOptional<ApiTextValidatorName?> = ApiOptional.None,
  val isDateTime: Boolean = false,

  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val dateFormat: ApiOptional<String?> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val timeFormat: ApiOptional<String?> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val timeZone: ApiOptional<String?> = ApiOptional.None,
  val shouldDisplayTimeZone: Boolean = false,

  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val foreignTableId: ApiOptional<String?> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val relationship: ApiOptional<String?> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val symmetricColumnId: ApiOptional<String?> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val unreversed: ApiOptional<Boolean?> = ApiOptional.None,

  val disableColors: Boolean = false,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val choices: ApiOptional<Map<String, ApiSelectChoice>?> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val choiceOrder: ApiOptional<List<String>?> = ApiOptional.None,

  val shouldNotify: Boolean = false,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val format: ApiOptional<ApiNumberFormat?> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val separatorFormat: ApiOptional<ApiNumberSeparatorFormat?> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val shouldShowThousandsSeparator: ApiOptional<Boolean?> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val abbreviation: ApiOptional<ApiNumberAbbreviation?> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val precision: ApiOptional<Int?> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val symbol: ApiOptional<String?> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val durationFormat: ApiOptional<String?> = ApiOptional.None,
  val negative: Boolean = false,

  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val color: ApiOptional<String?> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val icon: ApiOptional<String?> = ApiOptional.None,
  val max: Int = 0,
  val shouldPreventRatingDetailViewFromBeingSetToZeroByUser: Boolean = false,

  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val relationColumnId: ApiOptional<String?> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val foreignTableRollupColumnId: ApiOptional<String?> = ApiOptional.None,

  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val formulaTextParsed: ApiOptional<String?> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val referencedColumnIds: ApiOptional<List<String>?> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val formulaError: ApiOptional<String?> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val invalidColumnIds: ApiOptional<List<String>?> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val resultType: ApiOptional<ApiColumnType?> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val computationType: ApiOptional<ApiComputationType?> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val displayType: ApiOptional<ApiFormulaDisplayType?> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val formulaOutputCheckboxOptions: ApiOptional<ApiColumnTypeOptions?> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val formulaOutputColumnType: ApiOptional<String?> = ApiOptional.None,

  val maxUsedAutoNumber: Int = 0,

  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val actionType: ApiOptional<String?> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val label: ApiOptional<ApiButtonLabel?> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val variant: ApiOptional<ApiButtonVariant?> = ApiOptional.None,

  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val sourceParams: ApiOptional<ApiAsyncOptions?> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val sourceType: ApiOptional<String?> = ApiOptional.None,

  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val asyncOptions: ApiOptional<ApiAsyncOptions?> = ApiOptional.None,
)
