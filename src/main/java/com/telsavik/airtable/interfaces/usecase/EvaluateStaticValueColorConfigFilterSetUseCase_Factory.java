/*
 * Supplies EvaluateStaticValueColorConfigFilterSetUseCase, which takes no dependencies, through
 * one shared factory object.
 */
package com.telsavik.airtable.interfaces.usecase;

import dagger.internal.Factory;

public final class EvaluateStaticValueColorConfigFilterSetUseCase_Factory implements Factory<EvaluateStaticValueColorConfigFilterSetUseCase> {
  @Override
  public EvaluateStaticValueColorConfigFilterSetUseCase get() {
    return newInstance();
  }

  public static EvaluateStaticValueColorConfigFilterSetUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EvaluateStaticValueColorConfigFilterSetUseCase newInstance() {
    return new EvaluateStaticValueColorConfigFilterSetUseCase();
  }

  /**
   * The JVM initializes this holder class only when create first reads INSTANCE, so the shared
   * factory is built lazily and once; get still makes a new use case on each call.
   */
  private static final class InstanceHolder {
    static final EvaluateStaticValueColorConfigFilterSetUseCase_Factory INSTANCE = new EvaluateStaticValueColorConfigFilterSetUseCase_Factory();
  }
}
