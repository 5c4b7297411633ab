package com.dranolio.core.util.network;

import java.util.concurrent.TimeUnit;

import rx.c.e_2;
import rx.c_2;

public class RetryWithDelay implements e_2<c_2<? extends Throwable>, c_2<?>> {

  private final int maxRetries;
  private final int retryDelayMillis;
  private int retryCount;

  public RetryWithDelay(final int maxRetries, final int retryDelayMillis) {
    this.maxRetries = maxRetries;
    this.retryDelayMillis = retryDelayMillis;
    retryCount = 0;
  }

  @Override
  public c_2<?> call(c_2<? extends Throwable> attempts) {
    return attempts
        .c(new e_2<Throwable, c_2<?>>() {
          @Override
          public c_2<?> call(Throwable throwable) {
            // The pre-increment counts the current failure. With maxRetries 3, it resubscribes
            // after the first two errors and emits the third, so there are at most maxRetries - 1
            // retries.
            if (++retryCount < maxRetries) {
              return c_2.b(retryDelayMillis,
                  TimeUnit.MILLISECONDS);
            }
            return c_2.a(throwable);
          }
        });
  }
}
