package com.telsavik.airtable.usersession

import kotlinx.serialization.json.JsonElement

/**
 * Every flag defaults to false and getModelIdInfo() defaults to null. A subclass that only
 * implements onCellValueSet is therefore read-only, not a no-op, and has no model info.
 */
public abstract class OnCellValueSetCallback {

    /**
     * Callback called when a model is changed
     *
     * @param metadata Metadata about the value change to be set.
     * Note: metadata may be partially defined if not all data is known at construction
     */
    public abstract fun onCellValueSet(metadata: Metadata)

    /**
     * Indicates whether or not the supplier for this callback expects it to be editable.
     */
    public open fun isCellEditable(): Boolean = false

    /**
     * Indicates whether or not this callback can edit column-level metadata.
     */
    public open fun isColumnConfigEditable(): Boolean = false

    /**
     * Indicates whether this callback does nothing with the values it is given.
     */
    public open fun isNoOp(): Boolean = false

    /**
     * Returns the model info for this callback, or null if none is available.
     */
    public open fun getModelIdInfo(): ModelIdInfo? = null

    /**
     * Metadata supplied for the cell value that is about to be updated
     *
     * Note: some metadata may be partially specified if not all data is available at initialization time
     *
     * @param value The new value for the cell.
     * @param userId The userId of the user that was selected (can be null if not selected)
     * @param selectId The select option id selected as part of the update (can be null if no select value was selected)
     * @param isSelectIdSelected Boolean indicating whether selectId was selected or unselected
     * @param attachmentId The attachmentId for the attachment updated
     * @param attachmentUrl The attachmentUrl for the attachment updated
     * @param attachmentName The name for the attachment updated
     * @param foreignTableId The tableId for a cell modeled as a foreign record
     * @param foreignRowId The rowId for a cell modeled as a foreign record
     * @param foreignRecordName The cell name for a foreign record model
     * @param targetIndex The index where a foreign record model should be added to a column's value (default 0 for first element)
     */
    public data class Metadata constructor(
        val value: JsonElement? = null,
        val userId: String? = null,
        val selectId: String? = null,
        val isSelectIdSelected: Boolean = false,
        val attachmentId: String? = null,
        val attachmentName: String? = null,
        val attachmentUrl: String? = null,
        val attachmentMimeType: String? = null,
        val attachmentPassthroughProps: JsonElement? = null,
        val foreignTableId: String? = null,
        val foreignRowId: String? = null,
        val foreignRecordName: String? = null,
        val targetIndex: Int = 0,
        val actionType: CellValueActionType? = null,
    ) {

        /**
         * Mutable only through the chained setters below, each of which returns this builder. It
         * has no fields for attachmentMimeType or attachmentPassthroughProps, so build() always
         * leaves those two null.
         */
        public class Builder {
            public var value: JsonElement? = null
                private set
            public var userId: String? = null
                private set
            public var selectId: String? = null
                private set
            public var isSelectIdSelected: Boolean = false
                private set
            public var attachmentId: String? = null
                private set
            public var attachmentName: String? = null
                private set
            public var attachmentUrl: String? = null
                private set
            public var foreignTableId: String? = null
                private set
            public var foreignRowId: String? = null
                private set
            public var foreignRecordName: String? = null
                private set
            public var targetIndex: Int = 0
                private set
            public var actionType: CellValueActionType? = null
                private set

            public fun setValue(value: JsonElement?): Builder {
                this.value = value
                return this
            }

            /**
             * The Builder setters take non-null arguments, except setValue, so a field can be left
             * unset but not cleared back to null.
             */
            public fun setUserId(userId: String): Builder {
                this.userId = userId
                return this
            }

            public fun setSelectId(selectId: String): Builder {
                this.selectId = selectId
                return this
            }

            public fun setIsSelectIdSelected(isSelectIdSelected: Boolean): Builder {
                this.isSelectIdSelected = isSelectIdSelected
                return this
            }

            public fun setAttachmentId(attachmentId: String): Builder {
                this.attachmentId = attachmentId
                return this
            }

            public fun setAttachmentName(attachmentName: String): Builder {
                this.attachmentName = attachmentName
                return this
            }

            public fun setAttachmentUrl(attachmentUrl: String): Builder {
                this.attachmentUrl = attachmentUrl
                return this
            }

            public fun setForeignTableId(foreignTableId: String): Builder {
                this.foreignTableId = foreignTableId
                return this
            }

            public fun setForeignRowId(foreignRowId: String): Builder {
                this.foreignRowId = foreignRowId
                return this
            }

            public fun setForeignRecordName(foreignRecordName: String): Builder {
                this.foreignRecordName = foreignRecordName
                return this
            }

            public fun setTargetIndex(targetIndex: Int): Builder {
                this.targetIndex = targetIndex
                return this
            }

            public fun setActionType(actionType: CellValueActionType): Builder {
                this.actionType = actionType
                return this
            }

            /**
             * Unset fields fall back to the Metadata defaults: null, false for isSelectIdSelected,
             * and 0 for targetIndex. Calling build() twice gives two equal but separate Metadata
             * objects.
             */
            public fun build(): Metadata {
                return Metadata(
                    value = value,
                    userId = userId,
                    selectId = selectId,
                    isSelectIdSelected = isSelectIdSelected,
                    attachmentId = attachmentId,
                    attachmentName = attachmentName,
                    attachmentUrl = attachmentUrl,
                    foreignTableId = foreignTableId,
                    foreignRowId = foreignRowId,
                    foreignRecordName = foreignRecordName,
                    targetIndex = targetIndex,
                    actionType = actionType
                )
            }
        }
    }

    public class ModelIdInfo(
        @JvmField public val tableId: String,
        @JvmField public val columnId: String,
        @JvmField public val rowId: String
    )

    public enum class CellValueActionType {
        REORDER,
        ADD,
        REMOVE,
        RENAME;

        public companion object {
            /**
             * Maps a toggle state to an action, so true gives ADD and false gives REMOVE. REORDER
             * and RENAME are never produced here.
             */
            public fun addOrRemove(isSelected: Boolean): CellValueActionType =
                if (isSelected) ADD else REMOVE
        }
    }

    public companion object {
        /**
         * This shared instance reports isNoOp() as true. Calling onCellValueSet on it
         * throws IllegalStateException, so callers must check whether they hold it before
         * delivering a value.
         */
        public val empty: OnCellValueSetCallback =
            object : OnCellValueSetCallback() {
                override fun onCellValueSet(metadata: Metadata): Unit = error("No-op callback shouldn't call onCellValueSet")

                override fun isNoOp(): Boolean = true
            }

        /**
         * Wraps a lambda. The resulting callback keeps every default: not editable, no column
         * config editing, no model info.
         */
        public fun create(onCellValueSet: (Metadata) -> Unit): OnCellValueSetCallback =
            object : OnCellValueSetCallback() {
                override fun onCellValueSet(metadata: Metadata): Unit = onCellValueSet.invoke(metadata)
            }
    }
}
