/*
 * A checked exception that pairs a message and an optional cause with a CustomExceptionStatus,
 * which defaults to UNKNOWN. The constructors that take a status first chain to a message
 * constructor, which sets UNKNOWN. They then overwrite the field with the given status.
 */
package com.torverio.lamj.exception;

public class CustomException extends Exception{

    private CustomExceptionStatus errorStatus;

    private CustomException() {
        errorStatus = CustomExceptionStatus.UNKNOWN;
    }

    public CustomException(CustomExceptionStatus errorStatus, String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.errorStatus = errorStatus;
    }

    public CustomException(String message) {
        this(CustomExceptionStatus.UNKNOWN, message, null);
    }

    public CustomException(String message, Throwable cause) {
        this(CustomExceptionStatus.UNKNOWN, message, cause);
    }

    public CustomException(CustomExceptionStatus errorStatus, String message) {
        this(message, null);
        this.errorStatus = errorStatus;

    }

    public CustomException(CustomExceptionStatus errorStatus) {
        this("", null);
        this.errorStatus = errorStatus;
    }

}
