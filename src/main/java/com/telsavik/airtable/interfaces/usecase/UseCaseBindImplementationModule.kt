/*
 * Dagger module that supplies ShouldFlattenCellValueUseCaseImpl wherever
 * ShouldFlattenCellValueUseCase is injected.
 */
package com.telsavik.airtable.interfaces.usecase

import com.telsavik.airtable.lib.usecases.ShouldFlattenCellValueUseCase

import dagger.Binds
import dagger.Module

@Module
interface UseCaseBindImplementationModule {
  @Binds
  fun bindShouldFlattenCellValueUseCase(
    impl: ShouldFlattenCellValueUseCaseImpl
  ): ShouldFlattenCellValueUseCase
}
