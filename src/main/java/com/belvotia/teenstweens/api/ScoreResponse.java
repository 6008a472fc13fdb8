package com.belvotia.teenstweens.api;

/**
 * Answer to a score upload: accepted when it carries no error code.
 */
public class ScoreResponse extends BaseErrorResponse {
}
