/*
 * Final unchecked exception that carries any Throwable as its cause.
 */
package util;

public final class WrappedRuntimeException extends RuntimeException {

  public WrappedRuntimeException(Throwable cause) {
    super(cause);
  }
}
