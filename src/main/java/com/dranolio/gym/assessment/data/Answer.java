/*
 * Value type for one answer choice: a main text string resource id plus an optional, nullable
 * subline resource id.
 */
package com.dranolio.gym.assessment.data;

import java.io.Serializable;

public abstract class Answer implements Serializable {

    public static Answer create(int mainText, Integer subline) {
        return new AutoValue_Answer(mainText,
                subline);
    }

    public abstract int mainText();

    public abstract Integer subline();

}
