/*
 * Contributes two ViewModels into a Dagger map keyed by their class through ViewModelKey, and
 * binds ViewModelFactory as the ViewModelProvider.Factory. @DisableInstallInCheck turns off Hilt's
 * requirement for @InstallIn, so this module takes effect only where a component includes it
 * explicitly.
 */
package com.telsavik.airtable.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telsavik.airtable.android.ViewModelFactory
import com.telsavik.airtable.component.fragment.bottomsheet.viewmodel.LinkedRecordsFilterBottomSheetViewModel
import com.telsavik.airtable.component.fragment.bottomsheet.viewmodel.LinkedRecordsFilterRelayViewModel
import dagger.Binds
import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck
import dagger.multibindings.IntoMap

@Module
@DisableInstallInCheck
abstract class ViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(LinkedRecordsFilterRelayViewModel::class)
    abstract fun provideLinkedRecordsFilterViewModel(viewModel: LinkedRecordsFilterRelayViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LinkedRecordsFilterBottomSheetViewModel::class)
    abstract fun provideLinkedRecordsViewModel(viewModel: LinkedRecordsFilterBottomSheetViewModel): ViewModel

    /**
     * Anything injecting ViewModelProvider.Factory from a component that includes this module
     * receives ViewModelFactory, which needs its own binding.
     */
    @Binds
    abstract fun provideViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
