/*
 * Stand-in for the image selector's camera settings (com.yuyh.library.imgsel). The camera
 * stand-in does not crop, so both values are only kept.
 */
package com.yuyh.library.imgsel;

public class ISCameraConfig {
    public final boolean needCrop;
    public final int[] cropSize;

    private ISCameraConfig(Builder b) {
        needCrop = b.needCrop;
        cropSize = b.cropSize;
    }

    public static class Builder {
        private boolean needCrop;
        private int[] cropSize = {1, 1, 500, 500};

        public Builder needCrop(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            cropSize = new int[]{aspectX, aspectY, outputX, outputY};
            return this;
        }

        public ISCameraConfig build() {
            return new ISCameraConfig(this);
        }
    }
}
