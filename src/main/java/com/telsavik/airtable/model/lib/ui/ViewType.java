/*
 * Contract for any object that reports an integer view type code.
 */
package com.telsavik.airtable.model.lib.ui;

public interface ViewType {
	int getViewType();
}
