/*
 * Declares the injection entry point that fills a WebViewActivity's dependencies.
 */
package com.telsavik.airtable.activity;

public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
