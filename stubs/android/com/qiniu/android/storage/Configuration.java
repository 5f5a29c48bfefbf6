/*
 * Stand-in for the Qiniu SDK's settings (com.qiniu.android.storage). Uploads go whole in one
 * request, so chunk size, threshold, recorder and key generator are not kept; the timeouts
 * (seconds) and the zone (upload host) are used.
 */
package com.qiniu.android.storage;

import com.qiniu.android.common.Zone;

public class Configuration {
    public final int connectTimeout;
    public final int responseTimeout;
    public final Zone zone;

    private Configuration(Builder b) {
        connectTimeout = b.connectTimeout;
        responseTimeout = b.responseTimeout;
        zone = b.zone;
    }

    public static class Builder {
        private int connectTimeout;
        private int responseTimeout;
        private Zone zone;

        public Builder chunkSize(int size) {
            return this;
        }

        public Builder putThreshhold(int size) {
            return this;
        }

        public Builder connectTimeout(int seconds) {
            connectTimeout = seconds;
            return this;
        }

        public Builder responseTimeout(int seconds) {
            responseTimeout = seconds;
            return this;
        }

        public Builder recorder(Recorder recorder) {
            return this;
        }

        public Builder recorder(Recorder recorder, KeyGenerator keyGen) {
            return this;
        }

        public Builder zone(Zone zone) {
            this.zone = zone;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
