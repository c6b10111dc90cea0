/*
 * Maps each realtime change-handling delegate interface to the plugin class that implements it, so
 * code injecting a delegate receives the plugin without naming it. Nine abstract @Binds methods do
 * the mapping, and each plugin must be a subtype of its delegate or compilation fails. None
 * carries a scope annotation, so whether a delegate is shared or made fresh per injection follows
 * the plugin's own binding.
 */
package com.telsavik.airtable.dagger.sar

import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.CellChangePlugin
import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.CellValueChangeDelegate
import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.CellValueChangePlugin
import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.PageBundleChangeDelegate
import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.PageBundleChangePlugin
import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.PageChangeDelegate
import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.PageChangePlugin
import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.QueryChangeDelegate
import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.QueryChangePlugin
import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.RichTextChangeDelegate
import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.RichTextChangePlugin
import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.RowChangeDelegate
import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.RowCommentChangeDelegate
import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.RowCommentChangePlugin
import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.UnparentedPageChangeDelegate
import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.UnparentedPageChangePlugin
import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.UpdateRowsAsyncStateDelegate
import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.UpdateRowsAsyncStatePlugin

import dagger.Binds
import dagger.Module

/**
 * A second binding for any of these delegate types in the same graph is a duplicate-binding error,
 * so each delegate has exactly one implementation per component.
 */
@Module
internal interface SarModule {

    @Binds
    fun bindsRowValueChangeDelegate(plugin: CellValueChangePlugin): CellValueChangeDelegate

    @Binds
    fun bindsQueryChangeDelegate(plugin: QueryChangePlugin): QueryChangeDelegate

    @Binds
    fun bindsUnparentedPageChangeDelegate(plugin: UnparentedPageChangePlugin): UnparentedPageChangeDelegate

    @Binds
    fun bindsPageChangeDelegate(plugin: PageChangePlugin): PageChangeDelegate

    @Binds
    fun bindsPageBundleChangeDelegate(plugin: PageBundleChangePlugin): PageBundleChangeDelegate

    @Binds
    fun bindRichTextChangeDelegate(plugin: RichTextChangePlugin): RichTextChangeDelegate

    @Binds
    fun bindsRowCommentChangeDelegate(plugin: RowCommentChangePlugin): RowCommentChangeDelegate

    @Binds
    fun bindUpdateRowsAsyncStateDelegate(plugin: UpdateRowsAsyncStatePlugin): UpdateRowsAsyncStateDelegate

    /**
     * RowChangeDelegate is served by CellChangePlugin, so any consumer injecting RowChangeDelegate
     * gets that plugin's behaviour.
     */
    @Binds
    fun bindRowChangeDelegate(plugin: CellChangePlugin): RowChangeDelegate
}
