/*
 * Wraps a single provider of CreateFeaturedTemplateListUseCase and builds
 * StreamCreateApplicationBottomSheetActionsUseCase from it on each get(). The dependency is itself
 * a use case, which CreateFeaturedTemplateListUseCase_Factory in the services package can supply.
 * It is passed straight through newInstance to the constructor.
 */
package com.telsavik.airtable.activity.homescreen.services.bottomsheet;

import com.telsavik.airtable.activity.homescreen.services.CreateFeaturedTemplateListUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StreamCreateApplicationBottomSheetActionsUseCase_Factory implements Factory<StreamCreateApplicationBottomSheetActionsUseCase> {
  private final Provider<CreateFeaturedTemplateListUseCase> createFeaturedTemplateListProvider;

  public StreamCreateApplicationBottomSheetActionsUseCase_Factory(
      Provider<CreateFeaturedTemplateListUseCase> createFeaturedTemplateListProvider) {
    this.createFeaturedTemplateListProvider = createFeaturedTemplateListProvider;
  }

  @Override
  public StreamCreateApplicationBottomSheetActionsUseCase get() {
    // The provider is asked again on every call, and this factory does not reuse an earlier
    // result.
    return newInstance(createFeaturedTemplateListProvider.get());
  }

  public static StreamCreateApplicationBottomSheetActionsUseCase_Factory create(
      Provider<CreateFeaturedTemplateListUseCase> createFeaturedTemplateListProvider) {
    return new StreamCreateApplicationBottomSheetActionsUseCase_Factory(createFeaturedTemplateListProvider);
  }

  public static StreamCreateApplicationBottomSheetActionsUseCase newInstance(
      CreateFeaturedTemplateListUseCase createFeaturedTemplateList) {
    return new StreamCreateApplicationBottomSheetActionsUseCase(createFeaturedTemplateList);
  }
}
