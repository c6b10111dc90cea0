/*
 * Builds BigNumberPageElementState objects by joining call-time values with five use cases held
 * behind Dagger providers. The call-time values are the page config, the big-number element, two
 * source lookup maps and a coroutine scope. get resolves each provider and hands everything to
 * newInstance, which calls the state constructor directly. create is the static entry that
 * assembles the factory from its providers. newInstance passes its arguments positionally, so its
 * parameter order must match the state constructor's.
 */
package com.telsavik.airtable.interfaces.layout.elements.dashboard;

import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId;
import com.telsavik.airtable.core.lib.columntypes.usecases.FormatSummaryFunctionOutputAsStringUseCase;
import com.telsavik.airtable.core.lib.columntypes.usecases.StreamSummaryFunctionMenuDisplayTextUseCase;
import com.telsavik.airtable.interfaces.context.BasicPageConfig;
import com.telsavik.airtable.interfaces.usecase.ResolveBigNumberColorThemeUseCase;
import com.telsavik.airtable.lib.usecases.StreamFlatPageElementQueryResultUseCase;
import com.telsavik.airtable.lib.usecases.summaryfunctions.AggregateValuesForSummaryFunctionUseCase;
import com.telsavik.airtable.model.lib.interfaces.PageElement;
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources;
import com.telsavik.airtable.model.lib.interfaces.levels.Level;

import dagger.internal.Provider;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

public final class BigNumberPageElementState_Factory {
  /**
   * Providers are stored rather than resolved at construction, so the use cases are obtained only
   * when a state is built, not when this factory is made.
   */
  private final Provider<StreamFlatPageElementQueryResultUseCase> streamPageElementQueryResultProvider;

  private final Provider<ResolveBigNumberColorThemeUseCase> resolveColorThemeProvider;

  private final Provider<StreamSummaryFunctionMenuDisplayTextUseCase> streamSummaryFunctionMenuDisplayTextProvider;

  private final Provider<AggregateValuesForSummaryFunctionUseCase> aggregateValuesForSummaryFunctionProvider;

  private final Provider<FormatSummaryFunctionOutputAsStringUseCase> formatSummaryFunctionOutputAsStringProvider;

  public BigNumberPageElementState_Factory(
      Provider<StreamFlatPageElementQueryResultUseCase> streamPageElementQueryResultProvider,
      Provider<ResolveBigNumberColorThemeUseCase> resolveColorThemeProvider,
      Provider<StreamSummaryFunctionMenuDisplayTextUseCase> streamSummaryFunctionMenuDisplayTextProvider,
      Provider<AggregateValuesForSummaryFunctionUseCase> aggregateValuesForSummaryFunctionProvider,
      Provider<FormatSummaryFunctionOutputAsStringUseCase> formatSummaryFunctionOutputAsStringProvider) {
    this.streamPageElementQueryResultProvider = streamPageElementQueryResultProvider;
    this.resolveColorThemeProvider = resolveColorThemeProvider;
    this.streamSummaryFunctionMenuDisplayTextProvider = streamSummaryFunctionMenuDisplayTextProvider;
    this.aggregateValuesForSummaryFunctionProvider = aggregateValuesForSummaryFunctionProvider;
    this.formatSummaryFunctionOutputAsStringProvider = formatSummaryFunctionOutputAsStringProvider;
  }

  /**
   * Called through the state factory wrapper; the five runtime arguments come first and are not
   * stored, so each call can build a state for a different element and scope.
   */
  public BigNumberPageElementState get(BasicPageConfig basicPageConfig,
      PageElement.BigNumber pageElement, Map<PageElementOutputId, QueryContainerSources> barNumberSourceByPageElementOutputId,
      Map<Level, QueryContainerSources> levelSourceLookup, CoroutineScope coroutineScope) {
    // Each call resolves all five providers once, in field order; whether that gives new or shared
    // use-case objects depends on how each type is bound.
    return newInstance(basicPageConfig, pageElement, barNumberSourceByPageElementOutputId, levelSourceLookup, coroutineScope, streamPageElementQueryResultProvider.get(), resolveColorThemeProvider.get(), streamSummaryFunctionMenuDisplayTextProvider.get(), aggregateValuesForSummaryFunctionProvider.get(), formatSummaryFunctionOutputAsStringProvider.get());
  }

  /**
   * Static assembler taking the same providers, in the same order, as the constructor.
   */
  public static BigNumberPageElementState_Factory create(
      Provider<StreamFlatPageElementQueryResultUseCase> streamPageElementQueryResultProvider,
      Provider<ResolveBigNumberColorThemeUseCase> resolveColorThemeProvider,
      Provider<StreamSummaryFunctionMenuDisplayTextUseCase> streamSummaryFunctionMenuDisplayTextProvider,
      Provider<AggregateValuesForSummaryFunctionUseCase> aggregateValuesForSummaryFunctionProvider,
      Provider<FormatSummaryFunctionOutputAsStringUseCase> formatSummaryFunctionOutputAsStringProvider) {
    return new BigNumberPageElementState_Factory(streamPageElementQueryResultProvider, resolveColorThemeProvider, streamSummaryFunctionMenuDisplayTextProvider, aggregateValuesForSummaryFunctionProvider, formatSummaryFunctionOutputAsStringProvider);
  }

  /**
   * Needs no factory instance, so a caller that already holds the five use cases can build a state
   * directly by passing them after the runtime arguments.
   */
  public static BigNumberPageElementState newInstance(BasicPageConfig basicPageConfig,
      PageElement.BigNumber pageElement, Map<PageElementOutputId, QueryContainerSources> barNumberSourceByPageElementOutputId,
      Map<Level, QueryContainerSources> levelSourceLookup, CoroutineScope coroutineScope,
      StreamFlatPageElementQueryResultUseCase streamPageElementQueryResult,
      ResolveBigNumberColorThemeUseCase resolveColorTheme,
      StreamSummaryFunctionMenuDisplayTextUseCase streamSummaryFunctionMenuDisplayText,
      AggregateValuesForSummaryFunctionUseCase aggregateValuesForSummaryFunction,
      FormatSummaryFunctionOutputAsStringUseCase formatSummaryFunctionOutputAsString) {
    // Parameters are forwarded by position; the two maps differ in key type, so swapping them
    // would fail type checking rather than misroute data silently.
    return new BigNumberPageElementState(basicPageConfig, pageElement, barNumberSourceByPageElementOutputId, levelSourceLookup, coroutineScope, streamPageElementQueryResult, resolveColorTheme, streamSummaryFunctionMenuDisplayText, aggregateValuesForSummaryFunction, formatSummaryFunctionOutputAsString);
  }
}
