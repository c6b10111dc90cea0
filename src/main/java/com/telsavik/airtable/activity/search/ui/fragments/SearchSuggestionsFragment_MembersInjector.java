/*
 * Fills the navigator field of a SearchSuggestionsFragment that already exists, using a Navigator
 * provider. injectMembers resolves the provider once per call and delegates to the static
 * injectNavigator. injectNavigator can also be called directly with a Navigator already in hand.
 */
package com.telsavik.airtable.activity.search.ui.fragments;

import com.telsavik.airtable.navigation.core.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchSuggestionsFragment_MembersInjector implements MembersInjector<SearchSuggestionsFragment> {
  private final Provider<Navigator> navigatorProvider;

  public SearchSuggestionsFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SearchSuggestionsFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new SearchSuggestionsFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(SearchSuggestionsFragment instance) {
    // Each call asks the provider for a Navigator, so two fragments receive whatever the provider
    // returns on each request.
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.telsavik.airtable.activity.search.ui.fragments.SearchSuggestionsFragment.navigator")
  public static void injectNavigator(SearchSuggestionsFragment instance, Navigator navigator) {
    // This direct field write needs navigator to be reachable from this class in the same package,
    // so making the field private would break compilation. The annotation above names the field,
    // so renaming the field means updating that string.
    instance.navigator = navigator;
  }
}
