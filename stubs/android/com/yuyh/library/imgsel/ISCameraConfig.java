/*
 * Stand-in for the image selector's camera settings (com.yuyh.library.imgsel). The camera
 * stand-in does not crop, so neither value is kept.
 */
package com.yuyh.library.imgsel;

public class ISCameraConfig {
    public static class Builder {
        public Builder needCrop(boolean needCrop) {
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            return this;
        }

        public ISCameraConfig build() {
            return new ISCameraConfig();
        }
    }
}
