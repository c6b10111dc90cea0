/*
 * Defines the callbacks that select editors use to report choice changes, plus factory extensions
 * for single-select and multi-select column providers. Both factories extend
 * AbstractSelectFieldCallbacks with the same use cases and config, and they differ only in
 * onSelectIdChanged. The single-select version sends a whole new cell value. The multi-select
 * version sends an add-or-remove change for one id. Both hand the result to
 * detailRendererConfig.callback.onCellValueSet.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.select

import com.telsavik.airtable.model.lib.api.SelectItemColor
import com.telsavik.airtable.type.provider.MultiSelectColumnTypeProvider
import com.telsavik.airtable.type.provider.SingleSelectColumnTypeProvider
import com.telsavik.airtable.usecases.CheckPremiumFeatureUseCase
import com.telsavik.airtable.usecases.CreateChoiceAndUpdateCellInRowUseCase
import com.telsavik.airtable.usersession.OnCellValueSetCallback

import provider.base.DetailRendererConfiguration

interface SelectFieldCallbacks {
    /**
     * Called when a choice is selected or deselected.
     */
    fun onSelectIdChanged(changedId: String, isSelected: Boolean)

    /**
     * Should be called after a new select choice is created.
     */
    fun onCreateNewSelectId(name: String, color: SelectItemColor)

    val allowNewSelectColors: Boolean
}

fun SingleSelectColumnTypeProvider.selectFieldCallbacks(
    createChoiceAndUpdateCellInRow: CreateChoiceAndUpdateCellInRowUseCase,
    checkPremiumFeature: CheckPremiumFeatureUseCase,
    detailRendererConfig: DetailRendererConfiguration,
): SelectFieldCallbacks = object : AbstractSelectFieldCallbacks(createChoiceAndUpdateCellInRow, checkPremiumFeature, detailRendererConfig) {
    // Selecting "a" sends "a" as the new value. Deselecting "a" passes null to the converter, so
    // the value sent does not depend on which id was deselected.
    override fun onSelectIdChanged(changedId: String, isSelected: Boolean) {
        val metadata = OnCellValueSetCallback.Metadata(
            value = convertJavaRepresentationToJsonElement(changedId.takeIf { isSelected }),
        )
        detailRendererConfig.callback.onCellValueSet(metadata)
    }
}

fun MultiSelectColumnTypeProvider.selectFieldCallbacks(
    createChoiceAndUpdateCellInRow: CreateChoiceAndUpdateCellInRowUseCase,
    checkPremiumFeature: CheckPremiumFeatureUseCase,
    detailRendererConfig: DetailRendererConfiguration,
): SelectFieldCallbacks = object : AbstractSelectFieldCallbacks(createChoiceAndUpdateCellInRow, checkPremiumFeature, detailRendererConfig) {
    override fun onSelectIdChanged(changedId: String, isSelected: Boolean) {
        // Only the changed id and its flag are sent, not the full list, so merging the change with
        // the other selected ids is left to the receiver. The action type is derived from the same
        // isSelected flag, which keeps the two fields consistent.
        val metadata = OnCellValueSetCallback.Metadata(
            selectId = changedId,
            isSelectIdSelected = isSelected,
            actionType = OnCellValueSetCallback.CellValueActionType.addOrRemove(isSelected)
        )
        detailRendererConfig.callback.onCellValueSet(metadata)
    }
}
