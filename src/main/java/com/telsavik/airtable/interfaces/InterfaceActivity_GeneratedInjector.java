/*
 * Declares the hook through which an InterfaceActivity receives its injected fields.
 */
package com.telsavik.airtable.interfaces;

public interface InterfaceActivity_GeneratedInjector {
  void injectInterfaceActivity(InterfaceActivity interfaceActivity);
}
