/*
 * Per-table graph built from a single Table; because it declares no dependencies, TableModule
 * gives each built component its own TableDataManager and AirtableBus, apart from the session
 * graph.
 */
package com.telsavik.airtable.dagger

import com.telsavik.airtable.model.api.Table
import com.telsavik.airtable.model.api.TableDataManager
import dagger.BindsInstance
import dagger.Component

/** The dagger component for a Table */
@TableSingleton
@Component(
    modules = [TableModule::class]
)
interface TableComponent {
    fun table(): Table
    fun tableDataManager(): TableDataManager

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun table(table: Table): Builder

        fun build(): TableComponent
    }
}
