/*
 * Produces StreamValidPresetQuerySortsInVisualizationPageElementUseCase objects for Dagger's
 * Factory interface with a single dependency, a StreamValidPresetSortSpecsUseCase taken from the
 * stored provider. get fetches that dependency on each call and hands it to newInstance, which
 * calls the use case constructor, while create only wraps the provider in a new factory.
 */
package com.telsavik.airtable.lib.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamValidPresetQuerySortsInVisualizationPageElementUseCase_Factory implements Factory<StreamValidPresetQuerySortsInVisualizationPageElementUseCase> {
  private final Provider<StreamValidPresetSortSpecsUseCase> streamValidPresetSortSpecsProvider;

  public StreamValidPresetQuerySortsInVisualizationPageElementUseCase_Factory(
      Provider<StreamValidPresetSortSpecsUseCase> streamValidPresetSortSpecsProvider) {
    this.streamValidPresetSortSpecsProvider = streamValidPresetSortSpecsProvider;
  }

  @Override
  public StreamValidPresetQuerySortsInVisualizationPageElementUseCase get() {
    // The dependency is fetched before the outer use case is constructed, since newInstance needs
    // it as its only constructor argument.
    return newInstance(streamValidPresetSortSpecsProvider.get());
  }

  public static StreamValidPresetQuerySortsInVisualizationPageElementUseCase_Factory create(
      Provider<StreamValidPresetSortSpecsUseCase> streamValidPresetSortSpecsProvider) {
    return new StreamValidPresetQuerySortsInVisualizationPageElementUseCase_Factory(streamValidPresetSortSpecsProvider);
  }

  public static StreamValidPresetQuerySortsInVisualizationPageElementUseCase newInstance(
      StreamValidPresetSortSpecsUseCase streamValidPresetSortSpecs) {
    return new StreamValidPresetQuerySortsInVisualizationPageElementUseCase(streamValidPresetSortSpecs);
  }
}
