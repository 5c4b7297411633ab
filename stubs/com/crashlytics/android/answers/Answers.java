// Stand-in for com.crashlytics.android.answers.Answers of the Crashlytics SDK (vendor SDK, not
// served by any registry here). Only created and handed to Fabric.with.
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
}
