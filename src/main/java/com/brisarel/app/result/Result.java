/*
 * Models the state of a list-producing operation as a closed set of Result subclasses. Three of
 * them (Idle, Loading, Empty) hold nothing, and three hold an exception, a long count or a list of
 * items. Callers normally get instances from the shared Companion factory, whose methods each
 * create a new subclass instance and return it typed as the base Result. The subclasses that hold
 * a value define equality on that single field, while the three without fields keep Object
 * identity.
 */
package com.brisarel.app.result;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

import java.util.List;

@StabilityInferred(
   parameters = 0
)
public abstract class Result<T> {
   /**
    * Single shared factory instance; it has no fields, so each call's result depends only on its
    * arguments.
    */
   public static final Result.Factory Companion = new Result.Factory((DefaultConstructorMarker)null);

   public Result() {
   }

   /**
    * The marker argument is ignored and this only forwards to the no-argument constructor; every
    * subclass calls it with null.
    */
   public Result(DefaultConstructorMarker marker) {
      this();
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class Empty<T> extends Result<T> {
      /**
       * Like Loading and Idle, this class inherits Object equality, so two calls to finished()
       * give unequal values; code should test the type with instanceof rather than use equals.
       */
      public Empty() {
         super((DefaultConstructorMarker)null);
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class Loading<T> extends Result<T> {
      public Loading() {
         super((DefaultConstructorMarker)null);
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class Idle<T> extends Result<T> {
      public Idle() {
         super((DefaultConstructorMarker)null);
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class Error<T> extends Result<T> {
      public final Exception exception;

      public Error(Exception exception) {
         super((DefaultConstructorMarker)null);
         // Rejects a null exception before storing it, which is what lets hashCode call
         // exception.hashCode() without a null check.
         Intrinsics.checkNotNullParameter(exception, StringDecoder.decode(new byte[]{}, new byte[]{}));
         this.exception = exception;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Result.Error)) {
            return false;
         } else {
            Result.Error that = (Result.Error)other;
            // Throwable does not override equals, so two Error values are equal only when they
            // wrap the very same exception object.
            if (!Intrinsics.areEqual(this.exception, that.exception)) {
               return false;
            } else {
               return true;
            }
         }
      }

      public int hashCode() {
         return this.exception.hashCode();
      }

      public String toString() {
         byte[] prefixData = new byte[]{};
         byte[] prefixKey = new byte[]{};
         // Builds the text from the decoded prefix, then the exception's own toString, then a
         // closing parenthesis.
         return StringDecoder.decode(prefixData, prefixKey) + this.exception + ')';
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class Count<T> extends Result<T> {
      public final long value;

      public Count(long value) {
         super((DefaultConstructorMarker)null);
         this.value = value;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Result.Count)) {
            return false;
         } else {
            Result.Count that = (Result.Count)other;
            // Compares the raw long values exactly, so Count(3) equals only another Count(3).
            return this.value == that.value;
         }
      }

      public int hashCode() {
         long count = this.value;
         // Long.hashCode XORs the high and low 32 bits, so a value of 5 hashes to 5 and 4294967296
         // (1L<<32) hashes to 1.
         return Long.hashCode(count);
      }

      public String toString() {
         byte[] prefixData = new byte[]{};
         byte[] prefixKey = new byte[]{};
         return StringDecoder.decode(prefixData, prefixKey) + this.value + ')';
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class Success<T> extends Result<T> {
      public final List<T> items;

      public Success(List<? extends T> items) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(items, StringDecoder.decode(new byte[]{}, new byte[]{}));
         // Stores the caller's list reference without copying it, so later changes to that list
         // also change what equals, hashCode and toString report.
         this.items = (List)items;
      }

      public final List<T> getItems() {
         return this.items;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Result.Success)) {
            return false;
         } else {
            Result.Success that = (Result.Success)other;
            // Uses List.equals, so two Success values match when they hold equal elements in the
            // same order, whatever the list implementations.
            if (!Intrinsics.areEqual(this.items, that.items)) {
               return false;
            } else {
               return true;
            }
         }
      }

      public int hashCode() {
         return this.items.hashCode();
      }

      public String toString() {
         byte[] prefixData = new byte[]{};
         byte[] prefixKey = new byte[]{};
         return StringDecoder.decode(prefixData, prefixKey) + this.items + ')';
      }
   }

   public static final class Factory {
      public Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      public final <T> Result<T> idle() {
         return new Idle();
      }

      public final <T> Result<T> loading() {
         return new Loading();
      }

      public final <T> Result<T> success(List<? extends T> items) {
         Intrinsics.checkNotNullParameter(items, StringDecoder.decode(new byte[]{}, new byte[]{}));
         return new Success(items);
      }

      public final <T> Result<T> error(Exception exception) {
         Intrinsics.checkNotNullParameter(exception, StringDecoder.decode(new byte[]{}, new byte[]{}));
         return new Error(exception);
      }

      public final <T> Result<T> progress(long value) {
         // Returns a Count holding value; any long, including a negative one, is accepted without
         // a check.
         return new Count(value);
      }

      public final <T> Result<T> finished() {
         // Returns a new Empty instance on every call.
         return new Empty();
      }
   }
}
