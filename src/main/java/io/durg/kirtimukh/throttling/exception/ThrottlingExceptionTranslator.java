/*
 * Turns a ThrottlingException into a caller-chosen runtime exception, and the static helper always
 * throws one.
 */
package io.durg.kirtimukh.throttling.exception;

public interface ThrottlingExceptionTranslator<T extends RuntimeException> {

    T throwable(ThrottlingException e);

    static void translate(ThrottlingExceptionTranslator<? extends RuntimeException> throttlingExceptionTranslator,ThrottlingException e) {
        if (throttlingExceptionTranslator!=null){
            throw throttlingExceptionTranslator.throwable(e);
        }
        // This is reached only with a null translator, so the original exception propagates.
        throw e;
    }

}
