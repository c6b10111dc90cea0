/*
 * Defines argument variants for a bottom sheet, each stating whether it may open on a non-editable
 * view; ShowLinkedRecords overrides the false default to true.
 */
package provider.base

interface DetailViewBottomSheetArguments {

    interface ForeignKey : DetailViewBottomSheetArguments {
        data class LinkNewRecord(val canLinkMultiple: Boolean) : ForeignKey
        object ShowLinkedRecords : ForeignKey {
            override val canOpenWhenNonEditable: Boolean = true
        }
    }

    val canOpenWhenNonEditable: Boolean
        get() = false

    object None : DetailViewBottomSheetArguments
}
