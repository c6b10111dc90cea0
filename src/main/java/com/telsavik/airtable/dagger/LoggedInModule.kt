/*
 * Binds five presenter interfaces to their Impl classes, so any injection point asking for an
 * interface receives the matching Impl. No scope is declared here, so whether instances are shared
 * follows whatever binding exists for each Impl class, which also needs its own binding such as an
 * @Inject constructor. Each interface can be bound only once across the component graph that
 * includes this module.
 */
package com.telsavik.airtable.dagger

import com.telsavik.airtable.activity.collab.add.AddNewCollaboratorPresenter
import com.telsavik.airtable.activity.collab.add.AddNewCollaboratorPresenterImpl
import com.telsavik.airtable.component.fragment.bottomsheet.record.date.DateCellEditPresenter
import com.telsavik.airtable.component.fragment.bottomsheet.record.date.DateCellEditPresenterImpl
import com.telsavik.airtable.component.view.airtableviews.grid.summary.SummaryFunctionPresenter
import com.telsavik.airtable.component.view.airtableviews.grid.summary.SummaryFunctionPresenterImpl
import com.telsavik.airtable.component.view.comment.RecordCommentPresenter
import com.telsavik.airtable.component.view.comment.RecordCommentPresenterImpl
import com.telsavik.airtable.component.view.mentions.MentionableInputPresenter
import com.telsavik.airtable.component.view.mentions.MentionableInputPresenterImpl
import dagger.Binds
import dagger.Module

@Module
abstract class LoggedInModule {

    /**
     * Callers depend only on SummaryFunctionPresenter. Changing the implementation means changing
     * this parameter type alone.
     */
    @Binds
    abstract fun provideSummaryFunctionPresenter(
        summaryFunctionPresenter: SummaryFunctionPresenterImpl
    ): SummaryFunctionPresenter

    @Binds
    abstract fun provideRecordCommentPresenter(
        recordCommentPresenter: RecordCommentPresenterImpl
    ): RecordCommentPresenter

    @Binds
    abstract fun provideAddNewCollaboratorPresenter(
        addNewCollaboratorPresenter: AddNewCollaboratorPresenterImpl
    ): AddNewCollaboratorPresenter

    @Binds
    abstract fun providesDateCellEditPresenter(
        dateCellEditPresenter: DateCellEditPresenterImpl
    ): DateCellEditPresenter

    @Binds
    abstract fun providesMentionableInputPresenter(
        mentionableInputPresenter: MentionableInputPresenterImpl
    ): MentionableInputPresenter
}
