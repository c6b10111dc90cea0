/*
 * Supplies BigNumberPageElementViewModel instances to Dagger: get resolves the state-factory
 * provider and passes the result to newInstance, which calls the view-model constructor. The view
 * model thus receives a factory for states, not a built state.
 */
package com.telsavik.airtable.interfaces.layout.elements.dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BigNumberPageElementViewModel_Factory implements Factory<BigNumberPageElementViewModel> {
  private final Provider<BigNumberPageElementStateFactory> bigNumberPageElementStateFactoryProvider;

  public BigNumberPageElementViewModel_Factory(
      Provider<BigNumberPageElementStateFactory> bigNumberPageElementStateFactoryProvider) {
    this.bigNumberPageElementStateFactoryProvider = bigNumberPageElementStateFactoryProvider;
  }

  @Override
  public BigNumberPageElementViewModel get() {
    // A new view model is built on every get; nothing is cached in this factory.
    return newInstance(bigNumberPageElementStateFactoryProvider.get());
  }

  public static BigNumberPageElementViewModel_Factory create(
      Provider<BigNumberPageElementStateFactory> bigNumberPageElementStateFactoryProvider) {
    return new BigNumberPageElementViewModel_Factory(bigNumberPageElementStateFactoryProvider);
  }

  public static BigNumberPageElementViewModel newInstance(
      BigNumberPageElementStateFactory bigNumberPageElementStateFactory) {
    return new BigNumberPageElementViewModel(bigNumberPageElementStateFactory);
  }
}
