/*
 * Generic single-method callback that maps an INPUT value to an OUTPUT.
 */
package com.telsavik.airtable.corelib.interfaces;

public interface Function<INPUT, OUTPUT> {
  OUTPUT run(INPUT input);
}
