/*
 * Binds the dates bottom sheet presenter interface to its implementation, so requests for
 * ViewConfigDatesBottomSheetPresenter receive ViewConfigDatesBottomSheetPresenterImpl.
 */
package com.telsavik.airtable.dagger

import com.telsavik.airtable.component.fragment.bottomsheet.presenter.ViewConfigDatesBottomSheetPresenter
import com.telsavik.airtable.component.fragment.bottomsheet.presenter.ViewConfigDatesBottomSheetPresenterImpl
import dagger.Binds
import dagger.Module

@Module
interface BottomSheetModule {
    @Binds
    fun provideDatesBottomSheetPresenter(viewConfigDatesBottomSheetPresenterImpl: ViewConfigDatesBottomSheetPresenterImpl): ViewConfigDatesBottomSheetPresenter
}
