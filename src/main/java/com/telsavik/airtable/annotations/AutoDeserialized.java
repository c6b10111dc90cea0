/*
 * Field-only marker annotation kept in source alone, so it is absent from class files and
 * reflection.
 */
package com.telsavik.airtable.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.SOURCE)
public @interface AutoDeserialized {
}
