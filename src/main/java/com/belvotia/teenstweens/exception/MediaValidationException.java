/*
 * Validation failure specific to media, unchecked through ValidationException.
 */
package com.belvotia.teenstweens.exception;

public class MediaValidationException extends ValidationException {
  public MediaValidationException(final String message) {
    super(message);
  }
}
