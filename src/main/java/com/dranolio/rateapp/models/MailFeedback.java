/*
 * Builds a feedback mail from a star rating, the user's text and version details, formatting the
 * subject and body once at creation. The COMBINE function exposes the same factory as a
 * five-argument RxJava function so separate streams can be merged into one MailFeedback.
 */
package com.dranolio.rateapp.models;

import rx.functions.Func5;

public abstract class MailFeedback {

    public static final String MAIL_TO = "feedback@mail.example";
    private static final String SUBJECT_FORMAT = "Android - %s stars";
    private static final String BODY_FORMAT = "%1$s%n%n" +
                                                "App-- Dranolio %2$s %3$s --Version%n" +
                                                "Device-- %4$s --Type%n" +
                                                "OS-- %5$s --Number";

    public static MailFeedback create(int rating, String feedback, String version,
                                      BuildConfigInfo buildConfigInfo) {

        // A rating of 4 gives the subject "Android - 4 stars".
        String subject = String.format(SUBJECT_FORMAT, rating);
        String body = String.format(BODY_FORMAT, feedback, version, buildConfigInfo.version(),
                buildConfigInfo.device(), buildConfigInfo.osVersion());

        return new AutoValue_MailFeedback(subject, body, rating);
    }

    /**
     * The fifth Void argument is ignored; only its arrival matters. A null rating would throw on
     * unboxing to int.
     */
    public static final Func5<Integer, String, String, BuildConfigInfo, Void, MailFeedback> COMBINE
            = new Func5<Integer, String, String, BuildConfigInfo, Void, MailFeedback>() {
        @Override
        public MailFeedback call(Integer rating, String feedback, String version,
                                 BuildConfigInfo buildConfigInfo, Void aVoid) {
            return MailFeedback.create(rating, feedback, version, buildConfigInfo);
        }
    };

    public abstract String subject();

    public abstract String body();

    public abstract int rating();

}
