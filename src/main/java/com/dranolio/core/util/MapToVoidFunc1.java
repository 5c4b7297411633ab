package com.dranolio.core.util;

import rx.functions.Func1;

/**
 * A {@link Func1} function that maps every item to {@code null},
 * for streams where only the arrival of a response matters.
 */
public final class MapToVoidFunc1<T> implements Func1<T, Void> {
    private MapToVoidFunc1() {
        // prevent instantiation
    }

    /**
     * Returns a new instance on each call. The function holds no state, and Void admits only null.
     */
    public static <T> Func1<T, Void> create() {
        return new MapToVoidFunc1<>();
    }

    @Override
    public Void call(T t) {
        return null;
    }
}
