@file:JvmName("ColumnKt")

package com.telsavik.airtable.model.lib.api

val RelationalTypes = listOf(
  ColumnType.COUNT,
  ColumnType.LOOKUP,
  ColumnType.ROLLUP,
)

/**
 * Follows choiceOrder, silently dropping ids missing from choices; null options or order yield an
 * empty list.
 */
val ColumnTypeOptions?.orderedChoices: List<SelectChoice>
  get() = this
    ?.choiceOrder
    ?.mapNotNull { choice ->
      this.choices?.get(choice)
    }
    .orEmpty()

/**
 * Also true when the column's result type is attachments.
 */
val Column.displaysAsAttachment: Boolean
  get() = type == ColumnType.MULTIPLE_ATTACHMENT ||
    typeOptions?.resultType == ColumnType.MULTIPLE_ATTACHMENT

fun AbstractColumn.column(): Column? = this as? Column

fun placeholderColumn(): Column = Column()
