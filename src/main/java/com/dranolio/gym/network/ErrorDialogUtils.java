/*
 * Maps failed network calls to an ErrorType and to the error dialog for that type. For an HTTP
 * error, the response body is read as text and classified by identifyError. The result is packed
 * into an ErrorWrapper along with the matching DialogFragment. Other errors get a dialog only for
 * socket timeouts. Only a 422 body with a recognised errors entry yields a specific type; anything
 * else, including a body that cannot be read or parsed, ends as ERROR_UNKNOWN with the generic
 * dialog.
 */
package com.dranolio.gym.network;

import android.support.v4.app.DialogFragment;

import com.dranolio.gym.R;
import com.dranolio.gym.fragments.dialogs.GeneralErrorDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava.HttpException;

public class ErrorDialogUtils {

    /**
     * Constants are passed to the dialog builders by ordinal, so reordering or inserting constants
     * changes the numbers those dialogs receive.
     */
    public enum ErrorType{
        PASSWORD_INVALID,
        FACEBOOK_LOGIN_FAILED,
        REGISTRATION_EMAIL_TAKEN,
        EMAIL_INVALID,
        UNCONFIRMED_EMAIL,
        ERROR_UNKNOWN,
        FACEBOOK_NOT_REGISTERED,
        FACEBOOK_ALREADY_REGISTERED
    }

    /**
     * Result of classifying an HTTP error: errorBody holds the raw response text, or null when it
     * could not be read, and isEmailUnconfirmedError is true only for UNCONFIRMED_EMAIL.
     */
    public static class ErrorWrapper{
        public boolean isEmailUnconfirmedError = false;
        public DialogFragment dialogFragment;
        public ErrorType errorType;
        public String errorBody;
    }

    public static ErrorWrapper getErrorDialogForHttpError(Gson gson, HttpException error, boolean isFacebookError) {
        ErrorWrapper wrapper = new ErrorWrapper();
        String rawResponse;
        ErrorType errorType;
        try{
            // string() consumes the response body, so the text read once here is both classified
            // and kept in the wrapper; an IOException while reading falls back to ERROR_UNKNOWN
            // with no body.
            rawResponse = error.response().errorBody().string();
            errorType = identifyError(gson, error.code(), rawResponse, isFacebookError);
        } catch (IOException e){
            errorType = ErrorType.ERROR_UNKNOWN;
            rawResponse = null;
        }

        DialogFragment dialogFragment = getDialogFragmentForErrorType(errorType);

        wrapper.dialogFragment = dialogFragment;
        wrapper.isEmailUnconfirmedError = errorType == ErrorType.UNCONFIRMED_EMAIL;
        wrapper.errorType = errorType;
        wrapper.errorBody = rawResponse;

        return wrapper;
    }

    /**
     * Same as the three-argument form with isFacebookError false, so an email-taken error maps to
     * REGISTRATION_EMAIL_TAKEN.
     */
    public static ErrorWrapper getErrorDialogForHttpError(Gson gson, HttpException error) {
        return getErrorDialogForHttpError(gson, error, false);
    }

    protected static ErrorType identifyError(Gson gson, int statusCode, String responseBody, boolean isFacebookError) {

        // Any status other than 422 skips parsing and is reported as ERROR_UNKNOWN.
        if (statusCode == 422) {
            Map<String, Object> responseMap;
            try {
                // Parsing into Map<String, Object> makes Gson turn nested objects into maps and
                // arrays into lists, which the unchecked cast of errors below relies on; malformed
                // JSON gives ERROR_UNKNOWN.
                responseMap = gson.fromJson(
                        responseBody, new TypeToken<Map<String, Object>>(){}.getType()
                );
            } catch (JsonParseException e) {
                return ErrorType.ERROR_UNKNOWN;
            }

            if (responseMap != null && responseMap.containsKey("errors")) {
                Map<String, ArrayList<Map<String, String>>> errors = (Map<String, ArrayList<Map<String, String>>>) responseMap.get("errors");

                // Only the first key present, in the order base, password, access_token, email,
                // facebook_account, is examined, and only its first entry's error value. For
                // example, {"errors":{"email":[{"error":"taken"}]}} gives
                // FACEBOOK_ALREADY_REGISTERED when isFacebookError is true and
                // REGISTRATION_EMAIL_TAKEN otherwise. A base entry with any other value ends as
                // ERROR_UNKNOWN, even if password is also present.
                if (errors.containsKey("base")) {
                    List<Map<String, String>> errorDetails = errors.get("base");
                    // Values are compared ignoring case, so ACCOUNT_NOT_CONFIRMED matches as well.
                    if (errorDetails.size() > 0 && errorDetails.get(0).get("error").equalsIgnoreCase("account_not_confirmed")) {
                        return ErrorType.UNCONFIRMED_EMAIL;
                    }

                } else if (errors.containsKey("password")) {
                    List<Map<String, String>> errorDetails = errors.get("password");
                    if (errorDetails.size() > 0 && errorDetails.get(0).get("error").equalsIgnoreCase("invalid")) {
                        return ErrorType.PASSWORD_INVALID;
                    }

                } else if (errors.containsKey("access_token")) {
                    List<Map<String, String>> errorDetails = errors.get("access_token");
                    if (errorDetails.size() > 0 && (errorDetails.get(0).get("error").equalsIgnoreCase("invalid") || errorDetails.get(0).get("error").equalsIgnoreCase("empty"))) {
                        return ErrorType.FACEBOOK_LOGIN_FAILED;
                    }
                } else if (errors.containsKey("email")) {
                    List<Map<String, String>> errorDetails = errors.get("email");
                    if (errorDetails.size() > 0 && errorDetails.get(0).get("error").equalsIgnoreCase("taken")) {
                        return isFacebookError ? ErrorType.FACEBOOK_ALREADY_REGISTERED : ErrorType.REGISTRATION_EMAIL_TAKEN;
                    } else if (errorDetails.size() > 0 && errorDetails.get(0).get("error").equalsIgnoreCase("invalid")) {
                        return ErrorType.EMAIL_INVALID;
                    }
                } else if (errors.containsKey("facebook_account")) {
                    List<Map<String, String>> errorDetails = errors.get("facebook_account");
                    if (errorDetails.size() > 0 && errorDetails.get(0).get("error").equalsIgnoreCase("blank")) {
                        return ErrorType.FACEBOOK_NOT_REGISTERED;
                    }
                }
            }

        }

        return ErrorType.ERROR_UNKNOWN;
    }


    public static DialogFragment getDialogFragmentForErrorType(ErrorType errorType) {
        DialogFragment dialogFragment;
        // Each specific type gets its own dialog built from its ordinal; ERROR_UNKNOWN falls to
        // the default branch and gets the generic title, description and button texts.
        switch (errorType) {
            case REGISTRATION_EMAIL_TAKEN:
                dialogFragment = GeneralErrorDialogFragment.createEmailTakenDialog(ErrorType.REGISTRATION_EMAIL_TAKEN.ordinal());
                break;
            case EMAIL_INVALID:
                dialogFragment = GeneralErrorDialogFragment.createEmailUnknownDialog(ErrorType.EMAIL_INVALID.ordinal());
                break;
            case FACEBOOK_LOGIN_FAILED:
                dialogFragment = GeneralErrorDialogFragment.createFacebookLoginFailedDialog(ErrorType.FACEBOOK_LOGIN_FAILED.ordinal());
                break;
            case UNCONFIRMED_EMAIL:
                dialogFragment = GeneralErrorDialogFragment.createUnconfirmedEmailDialog(ErrorType.UNCONFIRMED_EMAIL.ordinal());
                break;
            case PASSWORD_INVALID:
                dialogFragment = GeneralErrorDialogFragment.createInvalidPasswordDialog(ErrorType.PASSWORD_INVALID.ordinal());
                break;
            case FACEBOOK_ALREADY_REGISTERED:
                dialogFragment = GeneralErrorDialogFragment.createFacebookAlreadyRegistered(ErrorType.FACEBOOK_ALREADY_REGISTERED.ordinal());
                break;
            case FACEBOOK_NOT_REGISTERED:
                dialogFragment = GeneralErrorDialogFragment.createFacebookNotRegistered(ErrorType.FACEBOOK_NOT_REGISTERED.ordinal());
                break;
            default:
                dialogFragment = GeneralErrorDialogFragment.createGeneralErrorDialog(
                        R.string.fl_and_gym_generic_error_alert_title, R.string.fl_and_gym_generic_error_alert_description, R.string.fl_and_gym_generic_error_alert_button
                );
                break;
        }
        return dialogFragment;
    }

    public static DialogFragment getErrorDialogForError(Throwable error) {
        DialogFragment dialogFragment = null;

        // Only a socket timeout gets a network error dialog; every other error returns null and
        // leaves the decision to the caller.
        if (error instanceof SocketTimeoutException) {
            dialogFragment = GeneralErrorDialogFragment.createGeneralErrorDialog(
                    R.string.error_dialog_network_error_title, R.string.error_dialog_network_error_message
            );
        }

        return dialogFragment;
    }
}
