/*
 * Unchecked exception that carries an IOException as its cause, so it can pass through code that
 * cannot declare checked exceptions.
 */
package util;

import java.io.IOException;

public class WrappedIOException extends RuntimeException {
    public WrappedIOException(IOException e) {
        super(e);
    }
}
