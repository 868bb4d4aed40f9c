package com.brisarel.app.serialization;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An annotation that indicates a field to be serialized and deserialized with the
 * serialized name as opposed to the Java field name. {@link #alternate()} lists further
 * names that can be used when it is deserialized.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface SerializedName {

  /**
   * The name of the field when it is serialized.
   */
  String value();

  /**
   * The alternate names that can be used when it is deserialized.
   */
  String[] alternate() default {};

}
