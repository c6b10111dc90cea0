/*
 * Adapts each application emission into a view state, using the model's emptyViewState for null
 * and buildViewState otherwise, and forwards it downstream. The apply block reaches those internal
 * members.
 */
package com.telsavik.airtable.component.view.applicationcolorpicker

import com.telsavik.airtable.model.lib.api.Application
import kotlinx.coroutines.flow.FlowCollector

class ApplicationColorPickerViewStateCollector(
    private val downstream: FlowCollector<ApplicationColorPickerViewState>,
    private val model: ApplicationColorPickerViewModel,
) : FlowCollector<Application?> {
    override suspend fun emit(value: Application?) {
        model.apply {
            downstream.emit(if (value == null) emptyViewState else buildViewState(value))
        }
    }
}
