package com.telsavik.airtable.common.ui.compose.component.icon

/**
 * Describes one trailing icon button or a group of them.
 */
sealed interface IconButtonSetting {
    val enableIconOnNonEditableStates: Boolean

    data class Single<T : IconOnClickAction>(
        override val enableIconOnNonEditableStates: Boolean,
        val iconSetting: IconSetting,
        val onClickAction: T?,
    ) : IconButtonSetting

    data class Multiple(
        val items: List<Single<*>>,
    ) : IconButtonSetting {
        /**
         * True if at least one item enables it, so an empty list gives false.
         */
        override val enableIconOnNonEditableStates = items.any { it.enableIconOnNonEditableStates }
    }
}
