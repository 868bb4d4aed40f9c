package com.brisarel.app.serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotates fields and types with the type adapter to use for serialization and deserialization.
 */
@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonAdapter {
  /**
   * The type adapter class to use for serialization and deserialization.
   */
  Class<?> value();

  /**
   * Null-safe behavior of the {@linkplain #value() adapter}.
   */
  boolean nullSafe() default true;
}
