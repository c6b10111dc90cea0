/*
 * Dagger Factory that builds an AbstractJsonElementConverter from a Gson supplied by one provider.
 */
package com.telsavik.airtable.model.lib.utils;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbstractJsonElementConverter_Factory implements Factory<AbstractJsonElementConverter> {
  private final Provider<Gson> gsonProvider;

  public AbstractJsonElementConverter_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AbstractJsonElementConverter get() {
    // Each call asks the provider for a Gson and constructs a new converter. create only wraps the
    // provider and builds nothing yet.
    return newInstance(gsonProvider.get());
  }

  public static AbstractJsonElementConverter_Factory create(Provider<Gson> gsonProvider) {
    return new AbstractJsonElementConverter_Factory(gsonProvider);
  }

  public static AbstractJsonElementConverter newInstance(Gson gson) {
    return new AbstractJsonElementConverter(gson);
  }
}
