/*
 * Implements the big-number state factory interface by passing each create call, with its five
 * runtime arguments, to one BigNumberPageElementState_Factory, which adds the injected use cases.
 * The static creators wrap a single instance in a Dagger InstanceFactory, so each request to the
 * returned provider yields that same object.
 */
package com.telsavik.airtable.interfaces.layout.elements.dashboard;

import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId;
import com.telsavik.airtable.interfaces.context.BasicPageConfig;
import com.telsavik.airtable.model.lib.interfaces.PageElement;
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources;
import com.telsavik.airtable.model.lib.interfaces.levels.Level;

import dagger.internal.InstanceFactory;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class BigNumberPageElementStateFactory_Impl implements BigNumberPageElementStateFactory {
  private final BigNumberPageElementState_Factory delegateFactory;

  BigNumberPageElementStateFactory_Impl(BigNumberPageElementState_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BigNumberPageElementState create(BasicPageConfig basicPageConfig,
      PageElement.BigNumber pageElement, Map<PageElementOutputId, QueryContainerSources> barNumberSourceByPageElementOutputId,
      Map<Level, QueryContainerSources> levelSourceLookup, CoroutineScope coroutineScope) {
    // Arguments pass through unchanged and in order; the delegate asks its providers for the use
    // cases on each call.
    return delegateFactory.get(basicPageConfig, pageElement, barNumberSourceByPageElementOutputId, levelSourceLookup, coroutineScope);
  }

  public static Provider<BigNumberPageElementStateFactory> create(
      BigNumberPageElementState_Factory delegateFactory) {
    // Both creators build the same wrapper and differ only in returning the javax.inject or the
    // dagger.internal Provider type.
    return InstanceFactory.create(new BigNumberPageElementStateFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<BigNumberPageElementStateFactory> createFactoryProvider(
      BigNumberPageElementState_Factory delegateFactory) {
    return InstanceFactory.create(new BigNumberPageElementStateFactory_Impl(delegateFactory));
  }
}
