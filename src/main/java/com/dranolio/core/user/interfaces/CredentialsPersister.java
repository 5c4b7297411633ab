package com.dranolio.core.user.interfaces;

import com.dranolio.core.user.model.CoreUser;
import com.dranolio.core.user.model.RefreshToken;

/**
 * This class is responsible for persisting credentials of a logged-in user.
 */
public interface CredentialsPersister {

    /**
     * Persists the provided credentials.
     */
    void save(CorePersistedCredentials credentials);

    /**
     * @return loaded {@link CorePersistedCredentials}
     */
    CorePersistedCredentials load();

    /**
     * Removes any persisted credentials.
     */
    void clear();


    /**
     * Holder for persisted credentials.
     */
    abstract class CorePersistedCredentials {

        /**
         * Both user and refreshToken must be non-null. The implementation throws
         * NullPointerException otherwise.
         */
        public static CorePersistedCredentials create(CoreUser user, RefreshToken refreshToken) {
            return new AutoValue_CredentialsPersister_CorePersistedCredentials(user, refreshToken);
        }

        public abstract CoreUser getUser();

        public abstract RefreshToken getRefreshToken();
    }
}
