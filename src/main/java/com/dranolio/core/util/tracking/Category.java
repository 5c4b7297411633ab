/*
 * A fixed set of tracking categories, each carrying the text key that is sent in place of the
 * constant. Callers pick a category by enum name, and trackers see only mKey.
 */
package com.dranolio.core.util.tracking;

public enum Category {

    SETTINGS("Settings"),
    NOTIFICATIONS("Notifications"),
    TRAINING("Training"),
    LOGIN("Login"),
    ONBOARDING("Onboarding"),
    ONBOARDING_TRAINING("Onboarding_Training"),
    REGISTRATION("Registration"),
    EMAIL_OPTIN("Email_Optin"),
    COMMENT("Comment"),
    PERMISSIONS("Permissions"),
    FACEBOOK_CONNECT("Facebook_Connect"),
    FOLLOW("Follow"),
    PURCHASED_COACH("PurchasedCoach"),
    COACH("Coach"),
    DUMMY_COACH("Dummy_Coach"),
    REFERRAL("Referral"),
    GET_COACH("GetCoach"),
    BARRIER_BUYING("Barrier_Buying"),
    CONFIRMATION("Confirm"),
    ASSESSMENT("Assessment"),
    DEEP_LINKING("Deep_Linking"),
    WEAR_INTEGRATION("Wear_Integration"),
    TERMS_AND_CONDITIONS("Terms_and_conditions"),
    INTERNAL_PROMOTIONS("Internal Promotions"),
    IMPRINT("Imprint"),
    CAMPAIGN_POPUP("Campaign_Popup"),
    IN_APP_BROWSING("in_app browsing"),
    SCHEDULING("Scheduling"),
    ;

    private Category(String key) {
        mKey = key;
    }

    /**
     * This is the text sent as the category. Keys differ in style, and some contain spaces or
     * start in lowercase, so match on this exact string.
     */
    public final String mKey;
}
