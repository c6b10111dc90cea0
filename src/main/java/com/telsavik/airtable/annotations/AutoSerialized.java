/*
 * Field-only marker annotation with SOURCE retention, so nothing of it reaches runtime.
 */
package com.telsavik.airtable.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.SOURCE)
public @interface AutoSerialized {
}
