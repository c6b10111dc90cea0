/*
 * Creates GetHomescreenItemIconUseCase objects whose only dependency is a color definition use
 * case. get() resolves that one provider and hands the result to the icon use case constructor via
 * newInstance, producing a new instance per call.
 */
package com.telsavik.airtable.feat.homescreen.shared.usecases;

import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetHomescreenItemIconUseCase_Factory implements Factory<GetHomescreenItemIconUseCase> {
  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider;

  public GetHomescreenItemIconUseCase_Factory(
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider) {
    this.getApplicationColorDefinitionProvider = getApplicationColorDefinitionProvider;
  }

  @Override
  public GetHomescreenItemIconUseCase get() {
    // The provider is asked again on every call, so the color definition use case is as shared or
    // as fresh as its own binding makes it.
    return newInstance(getApplicationColorDefinitionProvider.get());
  }

  public static GetHomescreenItemIconUseCase_Factory create(
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider) {
    return new GetHomescreenItemIconUseCase_Factory(getApplicationColorDefinitionProvider);
  }

  public static GetHomescreenItemIconUseCase newInstance(
      GetApplicationColorDefinitionUseCase getApplicationColorDefinition) {
    return new GetHomescreenItemIconUseCase(getApplicationColorDefinition);
  }
}
