/*
 * Turns any ThrottlingException reaching the JAX-RS runtime into an HTTP response; @Provider lets
 * the runtime discover and register it.
 */
package io.durg.kirtimukh.dw.throttling;

import io.durg.kirtimukh.throttling.exception.ThrottlingException;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

/**
 * To convert the ThrottlingException to a 429 (Too Many Request) Response
 */
@Provider
public class ThrottlingExceptionMapper implements ExceptionMapper<ThrottlingException> {

    @Override
    public Response toResponse(ThrottlingException throttlingException) {
        // The exception's details are ignored, so every throttled request gets the same fixed
        // body.
        return Response.status(Response.Status.TOO_MANY_REQUESTS).entity("Too Many Requests").build();
    }
}
