/*
 * Immutable value describing an outcome as pending, success or failure with errors, each
 * optionally carrying data. Instances come only from the static factories. The pending factories
 * set isPending, createSuccess sets isSuccess, and the error factories set neither and store the
 * errors through ListUtils. Equality and hashing cover all four fields.
 */
package app.events2;

import app.operation.ErrorInfo;
import util.ListUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ResultState<T> implements Serializable {

   private final boolean isSuccess;
   private final boolean isPending;
   private final T data;
   private final List<ErrorInfo> errors;

   /**
    * Pending with no data; pending and success states always carry an empty error list.
    */
   public static <T> ResultState<T> createPending() {
      return new ResultState<>(true, false, null, Collections.emptyList());
   }

   public static <T> ResultState<T> createPending(final T data) {
      return new ResultState<>(true, false, data, Collections.emptyList());
   }

   /**
    * Parameters run pending first, then success, and every factory calls it in that order;
    * swapping them would turn pending states into successes.
    */
   private ResultState(boolean isPending, boolean isSuccess, T data, List<ErrorInfo> errors) {
      this.isPending = isPending;
      this.isSuccess = isSuccess;
      this.data = data;
      this.errors = errors;
   }

   public static <T> ResultState<T> createSuccess(final T data) {
      return new ResultState<>(false, true, data, Collections.emptyList());
   }

   public static <T> ResultState<T> createWithError(final ErrorInfo errorType, final T data) {
      // Wraps the single error in a one-element list; the result is neither pending nor
      // successful.
      return createWithErrors(Collections.singletonList(errorType), data);
   }

   public static <T> ResultState<T> createWithErrors(final List<ErrorInfo> errorTypes, final T data) {
      return new ResultState<>(false, false, data, ListUtils.toUnmodifiableList(errorTypes));
   }

   @Override
   public boolean equals(final Object obj) {
      if (this == obj) {
         return true;
      }
      // Requires exactly ResultState, so any other type is unequal even if its fields match.
      if (obj == null || ResultState.class != obj.getClass()) {
         return false;
      }

      final ResultState other = (ResultState) obj;

      if (this.isPending != other.isPending) {
         return false;
      }
      if (this.isSuccess != other.isSuccess) {
         return false;
      }
      // Null-safe data comparison: two pending states without data are equal.
      if (!(this.data != null ? this.data.equals(other.data) : other.data == null)) {
         return false;
      }
      return this.errors.equals(other.errors);
   }

   public T getData() {
      return this.data;
   }

   public T getDataOrElse(final T defaultData) {
      // Falls back only when data is null, so a pending or failed state that carries data returns
      // that data.
      return this.data != null ? this.data : defaultData;
   }

   public List<ErrorInfo> getErrors() {
      return this.errors;
   }

   public T getNonNullData() {
      // Throws NullPointerException when data is null, for example on createPending().
      return Objects.requireNonNull(this.data);
   }

   /**
    * Only the error factories can give a non-empty list, so pending and success states always
    * return false.
    */
   public boolean hasErrors() {
      return !this.errors.isEmpty();
   }

   @Override
   public int hashCode() {
      // Consistent with equals: the two flags enter as 1 or 0, then data and errors are folded in
      // with multiplier 31.
      int result = (this.isPending ? 1 : 0);
      result = 31 * result + (this.isSuccess ? 1 : 0);
      result = 31 * result + (this.data != null ? this.data.hashCode() : 0);
      result = 31 * result + this.errors.hashCode();
      return result;
   }

   public boolean isPending() {
      return this.isPending;
   }

   public boolean isSuccess() {
      return this.isSuccess;
   }

   @Override
   public String toString() {
      // The printed label is SCRATCHStateData, not the class name.
      return "SCRATCHStateData{" +
         "isPending=" + isPending +
         ", isSuccess=" + isSuccess +
         ", data=" + data +
         ", errors=" + errors +
         '}';
   }
}
