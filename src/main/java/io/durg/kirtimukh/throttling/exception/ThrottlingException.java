/*
 * Unchecked error that TimedWindowChecker throws once its window is full.
 */
package io.durg.kirtimukh.throttling.exception;

public class ThrottlingException extends RuntimeException {

    public ThrottlingException(String message) {
        super(message);
    }
}
