/*
 * A Timber tree that prints each log call to standard output with the current date-time, the tag
 * and the numeric level.
 */
package com.dranolio.core.util.tests;

import timber.log.Timber;

import java.text.DateFormat;
import java.util.Date;

public class SystemOutTree extends Timber.Tree {

    private final DateFormat mDateFormat = DateFormat.getDateTimeInstance();

    @Override protected void log(int level, String tag, String message, Throwable throwable) {
        if (message != null) {
            System.out.format("%s %s(%d): %s\n", mDateFormat.format(new Date()), tag, level, message);

        } else {
            System.out.format("%s %s(%d): %s\n",
                    mDateFormat.format(new Date()), tag, level, throwable.getMessage());

            throwable.printStackTrace();
        }
    }

}
