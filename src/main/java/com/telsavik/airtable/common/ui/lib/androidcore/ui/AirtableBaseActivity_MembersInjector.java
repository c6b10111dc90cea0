package com.telsavik.airtable.common.ui.lib.androidcore.ui;

import android.content.SharedPreferences;

import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.model.lib.featureflag.EnterpriseFeatureProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AirtableBaseActivity_MembersInjector implements MembersInjector<AirtableBaseActivity> {
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  public AirtableBaseActivity_MembersInjector(
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    this.enterpriseFeatureProvider = enterpriseFeatureProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
  }

  public static MembersInjector<AirtableBaseActivity> create(
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    return new AirtableBaseActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider);
  }

  @Override
  public void injectMembers(AirtableBaseActivity instance) {
    injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
  }

  @InjectedFieldSignature("com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity.enterpriseFeatureProvider")
  public static void injectEnterpriseFeatureProvider(AirtableBaseActivity instance,
      EnterpriseFeatureProvider enterpriseFeatureProvider) {
    instance.enterpriseFeatureProvider = enterpriseFeatureProvider;
  }

  @InjectedFieldSignature("com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity.sharedPreferences")
  public static void injectSharedPreferences(AirtableBaseActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity.genericHttpErrorPublisher")
  public static void injectGenericHttpErrorPublisher(AirtableBaseActivity instance,
      GenericHttpErrorPublisher genericHttpErrorPublisher) {
    instance.genericHttpErrorPublisher = genericHttpErrorPublisher;
  }
}
