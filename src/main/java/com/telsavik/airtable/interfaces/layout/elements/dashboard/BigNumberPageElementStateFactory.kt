/*
 * Dagger assisted factory for BigNumberPageElementState. Callers pass the per-element
 * configuration and the coroutine scope, and Dagger supplies the use cases. The scope given here
 * bounds the lifetime of the state's shared query flow.
 */
package com.telsavik.airtable.interfaces.layout.elements.dashboard

import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.interfaces.context.BasicPageConfig
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.Level

import dagger.assisted.AssistedFactory

import kotlinx.coroutines.CoroutineScope

@AssistedFactory
internal interface BigNumberPageElementStateFactory {
    fun create(
        basicPageConfig: BasicPageConfig,
        element: PageElement.BigNumber,
        queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
        queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
        scope: CoroutineScope,
    ): BigNumberPageElementState
}
