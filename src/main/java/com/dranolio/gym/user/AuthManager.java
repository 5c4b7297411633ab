package com.dranolio.gym.user;

/**
 * Manages the authentication
 */
public class AuthManager {

    private final UserObjectStore userObjectStore;

    public AuthManager(UserObjectStore userObjectStore) {
        this.userObjectStore = userObjectStore;
    }

    /**
     * A string that should be send with each request and if the user is authenticated
     *
     * @return the authorization string or null if not authenticated
     */
    public String getAuthString() {
        UserCredentials credentials = userObjectStore.getCredentials();
        // With no stored credentials, returns null instead of building a header.
        if (credentials == null) {
            return null;
        } else {
            return createAuthString(userObjectStore.getCredentials());
        }
    }

    public int getUserId() {
        return userObjectStore.getDranolioUser().id;
    }

    public static String createAuthString(UserCredentials credentials) {
        // Credentials must be non-null. A token "abc" yields "Bearer abc".
        return String.format("Bearer %s", credentials.getAuthToken());
    }
}
