package com.lorbedor.data.exception;

/**
 * An answer in which the server refused the call: its error code and message.
 */
public class APIException extends RuntimeException {
    public final int errorCode;

    public APIException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
