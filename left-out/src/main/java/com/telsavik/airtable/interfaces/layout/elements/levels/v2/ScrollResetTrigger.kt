package com.telsavik.airtable.interfaces.layout.elements.levels.v2

/**
 * Triggers a scroll state reset for the levels page element.
 */
internal class ScrollResetTrigger(
    private val model: LevelsPageElementV2ViewModel
) {
    /**
     * The reason argument is ignored; every call sets the reset flag to true regardless of its
     * value.
     */
    suspend operator fun invoke(reason: String) {
        model.mutableResetScrollState.value = true
    }
}
