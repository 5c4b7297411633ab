// Stand-in for com.google.android.gms.gcm.OneoffTask of Google Play services GCM Network Manager
// (vendor SDK, not served by any registry here). Tasks live in memory only: persistence is accepted
// but not acted on.
package com.google.android.gms.gcm;

import android.os.Bundle;

public class OneoffTask extends Task {

    OneoffTask(Builder builder) {
        super(builder.service, builder.tag, builder.windowStartSeconds, builder.extras, builder.requiredNetwork);
    }

    public static class Builder {
        private Class<? extends GcmTaskService> service;
        private String tag;
        private long windowStartSeconds;
        private Bundle extras = new Bundle();
        private int requiredNetwork = NETWORK_STATE_CONNECTED;

        public Builder setService(Class<? extends GcmTaskService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setRequiredNetwork(int requiredNetworkState) {
            this.requiredNetwork = requiredNetworkState;
            return this;
        }

        public Builder setPersisted(boolean isPersisted) {
            return this;
        }

        /**
         * The end of the window is ignored in this stub: the task waits only for
         * windowStartDelaySeconds, whereas the SDK aims to run it before the window ends.
         */
        public Builder setExecutionWindow(long windowStartDelaySeconds, long windowEndDelaySeconds) {
            this.windowStartSeconds = windowStartDelaySeconds;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public OneoffTask build() {
            if (service == null || tag == null) {
                throw new IllegalArgumentException("A task needs a service and a tag");
            }
            return new OneoffTask(this);
        }
    }
}
