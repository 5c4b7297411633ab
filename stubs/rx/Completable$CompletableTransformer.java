package rx;

import rx.functions.Func1;

/**
 * Stand-in for the nested interface {@code rx.Completable.CompletableTransformer} of RxJava 1.1,
 * which RxLifecycle 0.6.1 implements. RxJava 1.2 renamed it ({@code Completable.Transformer});
 * the RxJava 1.3 used here (1.1 does not run under Robolectric) lacks it, so every
 * {@code bindToLifecycle()} would fail to load. Its binary name is the one RxLifecycle links to.
 */
public interface Completable$CompletableTransformer extends Func1<Completable, Completable> {
}
