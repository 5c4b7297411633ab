/*
 * Maps a stream error to a replacement error Observable. An HttpException whose error body
 * converts to a non-null ErrorResponse becomes an API exception. Any other throwable, a null
 * conversion result or a conversion failure re-emits the original error unchanged.
 */
package com.dranolio.core.util.network;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.adapter.rxjava.HttpException;

import rx.functions.Func1;
import rx.Observable;

public final class DranolioApiExceptionFunc1<T> implements Func1<Throwable, Observable<T>> {
  public static <U> DranolioApiExceptionFunc1<U> newInstance(
      Converter<ResponseBody, ? extends ErrorResponse> errorConverter) {
    return new DranolioApiExceptionFunc1<U>(errorConverter);
  }

  private final Converter<ResponseBody, ? extends ErrorResponse> mErrorConverter;

  private DranolioApiExceptionFunc1(
      Converter<ResponseBody, ? extends ErrorResponse> errorConverter) {
    mErrorConverter = errorConverter;
  }

  @Override
  public Observable<T> call(Throwable throwable) {
    if (throwable instanceof HttpException) {
      HttpException exception = (HttpException) throwable;
      ResponseBody responseBody = exception.response().errorBody();

      try {
        ErrorResponse errorResponse = mErrorConverter.convert(responseBody);
        if (errorResponse != null) {
          return Observable.error(new DranolioApiException(exception, errorResponse));
        }
      } catch (Exception e) {
        // this will be passed through
      }
    }
    return Observable.error(throwable);
  }
}
