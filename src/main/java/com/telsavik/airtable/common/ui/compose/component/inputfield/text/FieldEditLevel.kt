package com.telsavik.airtable.common.ui.compose.component.inputfield.text

enum class FieldEditLevel(private val value: Int) {
    /**If the field is locked you can not edit the text the corresponding view mode should read only*/
    LOCKED(0),
    /**If the field is non-editable, the view mode should read only*/
    NON_EDITABLE(1),
    /**If the field is editable. */
    EDITABLE(2);

    /**
     * Compares by the numeric level, so LOCKED and NON_EDITABLE are both read-only. New levels
     * must keep EDITABLE highest.
     */
    val isReadOnly: Boolean
        get() = value < EDITABLE.value

    val isEditable: Boolean
        get() = this == EDITABLE

    val isLocked: Boolean
        get() = this == LOCKED
}
