/*
 * Declares the component method that injects a CategoryActivity's fields.
 */
package com.telsavik.airtable.activity.addapplication;

public interface CategoryActivity_GeneratedInjector {
  void injectCategoryActivity(CategoryActivity categoryActivity);
}
