/*
 * Keeps the original HttpException as the cause, together with the error string and error codes
 * taken from the parsed response, so callers can read both the HTTP details and the per-key codes.
 */
package com.dranolio.core.util.network;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMultimap;

import retrofit2.adapter.rxjava.HttpException;

public class DranolioApiException extends Exception {
  private final String mErrorString;

  private final ImmutableMultimap<String, String> mErrorCodes;

  public DranolioApiException(HttpException exception, ErrorResponse errorResponse) {
    super(exception);
    mErrorString = errorResponse.getErrorString();
    mErrorCodes = errorResponse.getErrorCodes();
  }

  public HttpException getHttpException() {
    return (HttpException) getCause();
  }

  public String getErrorString() {
    return mErrorString;
  }

  public ImmutableMultimap<String, String> getErrorCodes() {
    return mErrorCodes;
  }

  public ImmutableList<String> getErrorCode(String serviceKey) {
    // A key with no codes gives an empty list, because a Guava multimap get never returns null.
    return mErrorCodes.get(serviceKey).asList();
  }
}
