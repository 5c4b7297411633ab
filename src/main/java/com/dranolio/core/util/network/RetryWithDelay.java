/*
 * Handler for RxJava retryWhen: each error becomes a timer that triggers a resubscription after
 * the fixed delay, until the retry limit is reached; after that the error is passed on.
 */
package com.dranolio.core.util.network;

import java.util.concurrent.TimeUnit;

import rx.functions.Func1;
import rx.Observable;

public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

  private final int maxRetries;
  private final int retryDelayMillis;

  public RetryWithDelay(final int maxRetries, final int retryDelayMillis) {
    this.maxRetries = maxRetries;
    this.retryDelayMillis = retryDelayMillis;
  }

  @Override
  public Observable<?> call(Observable<? extends Throwable> attempts) {
    return attempts
        .flatMap(new Func1<Throwable, Observable<?>>() {
          private int retryCount;

          @Override
          public Observable<?> call(Throwable throwable) {
            // The count is kept per call; with maxRetries 3, the first two errors are retried and
            // the third fails, so at most two retries happen.
            if (++retryCount < maxRetries) {
              return Observable.timer(retryDelayMillis,
                  TimeUnit.MILLISECONDS);
            }
            return Observable.error(throwable);
          }
        });
  }
}
