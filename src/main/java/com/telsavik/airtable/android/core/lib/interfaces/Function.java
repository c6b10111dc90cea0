/*
 * Generic single-method callback that maps one input value to one output value.
 */
package com.telsavik.airtable.android.core.lib.interfaces;

public interface Function<INPUT, OUTPUT> {
	OUTPUT run(INPUT value);
}
