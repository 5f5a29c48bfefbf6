/*
 * Stand-in for the image selector's album settings (com.yuyh.library.imgsel). The stand-in does
 * not crop, so needCrop and cropSize are only kept.
 */
package com.yuyh.library.imgsel;

import android.content.Context;

public class ImgSelConfig {
    public final ImageLoader loader;
    public final boolean needCamera;
    public final boolean needCrop;
    public final boolean rememberSelected;
    public final int maxNum;
    public final boolean multiSelect;
    public final int[] cropSize;

    private ImgSelConfig(Builder b) {
        loader = b.loader;
        needCamera = b.needCamera;
        needCrop = b.needCrop;
        rememberSelected = b.rememberSelected;
        maxNum = b.maxNum;
        multiSelect = b.multiSelect;
        cropSize = b.cropSize;
    }

    public static class Builder {
        private final ImageLoader loader;
        private boolean needCamera = true;
        private boolean needCrop;
        private boolean rememberSelected = true;
        private int maxNum = 9;
        private boolean multiSelect = true;
        private int[] cropSize = {1, 1, 500, 500};

        public Builder(Context context, ImageLoader loader) {
            this.loader = loader;
        }

        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        public Builder rememberSelected(boolean rememberSelected) {
            this.rememberSelected = rememberSelected;
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            cropSize = new int[]{aspectX, aspectY, outputX, outputY};
            return this;
        }

        public ImgSelConfig build() {
            return new ImgSelConfig(this);
        }
    }
}
