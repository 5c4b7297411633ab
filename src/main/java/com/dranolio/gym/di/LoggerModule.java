/*
 * Binds TriageLogger to DefaultTriageLogger, building a new instance on each call.
 */
package com.dranolio.gym.di;

import com.dranolio.gym.logging.DefaultTriageLogger;
import com.dranolio.gym.logging.TriageLogger;

public class LoggerModule {

    protected TriageLogger provideTriageLogger() {
        return new DefaultTriageLogger();
    }

}
