/*
 * Unchecked exception carrying a message for a failed validation check.
 */
package com.belvotia.teenstweens.exception;

public class ValidationException extends RuntimeException {
  public ValidationException(final String message) {

    super(message);
  }
}
