/*
 * Supplies GetCollaboratorInfoUseCase to Dagger from a single EnterpriseRepository provider. get
 * reads the provider and calls newInstance, which runs the constructor. create only wraps the
 * provider, so the repository is looked up lazily and again on every get.
 */
package com.telsavik.airtable.usecases;

import com.telsavik.airtable.lib.EnterpriseRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetCollaboratorInfoUseCase_Factory implements Factory<GetCollaboratorInfoUseCase> {
  private final Provider<EnterpriseRepository> enterpriseRepositoryProvider;

  public GetCollaboratorInfoUseCase_Factory(
      Provider<EnterpriseRepository> enterpriseRepositoryProvider) {
    this.enterpriseRepositoryProvider = enterpriseRepositoryProvider;
  }

  @Override
  public GetCollaboratorInfoUseCase get() {
    return newInstance(enterpriseRepositoryProvider.get());
  }

  public static GetCollaboratorInfoUseCase_Factory create(
      Provider<EnterpriseRepository> enterpriseRepositoryProvider) {
    return new GetCollaboratorInfoUseCase_Factory(enterpriseRepositoryProvider);
  }

  public static GetCollaboratorInfoUseCase newInstance(
      EnterpriseRepository enterpriseRepository) {
    return new GetCollaboratorInfoUseCase(enterpriseRepository);
  }
}
