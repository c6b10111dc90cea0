/*
 * Per-view Dagger graph: the builder binds a view instance, and AirtableViewModule derives that
 * view's mutator from it.
 */
package com.telsavik.airtable.dagger

import com.telsavik.airtable.model.api.AirtableView
import com.telsavik.airtable.model.api.AirtableViewMutator
import dagger.BindsInstance
import dagger.Component

@AirtableViewSingleton
@Component(
    modules = [AirtableViewModule::class]
)
interface AirtableViewComponent {
    fun airtableView(): AirtableView
    fun mutator(): AirtableViewMutator

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun airtableView(airtableView: AirtableView): Builder

        fun build(): AirtableViewComponent
    }
}
