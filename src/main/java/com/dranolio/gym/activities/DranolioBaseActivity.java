/*
 * Base activity giving subclasses bindObservable, which applies the RxSchedulerUtil schedulers and
 * then bindToLifecycle, so the subscription is cut off when the activity lifecycle ends.
 */
package com.dranolio.gym.activities;

import com.dranolio.core.util.RxSchedulerUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.Observable;

public abstract class DranolioBaseActivity extends RxAppCompatActivity {

  protected final <T> Observable<T> bindObservable(Observable<T> observable) {
    return observable.compose(RxSchedulerUtil.applyMainAndIoSchedulers()).compose(this.<T>bindToLifecycle());
  }
}
