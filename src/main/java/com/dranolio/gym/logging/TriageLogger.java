package com.dranolio.gym.logging;

/**
 * Dumps the most important information, such as the user id and errors, to a non-application log.
 */
public interface TriageLogger {

    /**
     * @param errorBody may be null
     */
    void addBackendErrorResponse(String errorBody);

    /**
     * The default implementation records the id as its decimal string.
     */
    void setUserId(int userId);

    void addDatabaseError(Throwable throwable);

}
