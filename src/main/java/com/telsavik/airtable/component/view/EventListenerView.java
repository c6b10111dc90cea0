/*
 * Contract for views that need a callback when their host activity is destroyed.
 */
package com.telsavik.airtable.component.view;

public interface EventListenerView {
    void onActivityDestroy();
}
