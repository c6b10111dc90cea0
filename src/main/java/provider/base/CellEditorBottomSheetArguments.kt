package provider.base

/**
 * Each variant opens a different mode of the cell editor bottom sheet.
 */
sealed interface CellEditorBottomSheetArguments {
    /**
     * If true, then the user will be able to open the cell editor even if they don't have edit
     * access for the cell. False by default.
     */
    val canOpenWhenNonEditable: Boolean
        get() = false

    data object None : CellEditorBottomSheetArguments

    sealed interface ForeignKey : CellEditorBottomSheetArguments {
        /**
         * When false, the editor links only a single record.
         */
        data class LinkNewRecord(val canLinkMultiple: Boolean) : ForeignKey

        data object ShowLinkedRecords : ForeignKey {
            /**
             * Showing linked records is read-only, so it may open without edit access on the cell.
             */
            override val canOpenWhenNonEditable = true
        }
    }
}
