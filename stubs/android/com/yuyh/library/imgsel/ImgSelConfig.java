/*
 * Stand-in for the image selector's album settings (com.yuyh.library.imgsel). The album stand-in
 * shows single images without camera or crop, so only the loader is kept.
 */
package com.yuyh.library.imgsel;

import android.content.Context;

public class ImgSelConfig {
    public final ImageLoader loader;

    private ImgSelConfig(Builder b) {
        loader = b.loader;
    }

    public static class Builder {
        private final ImageLoader loader;

        public Builder(Context context, ImageLoader loader) {
            this.loader = loader;
        }

        public Builder needCamera(boolean needCamera) {
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            return this;
        }

        public Builder rememberSelected(boolean rememberSelected) {
            return this;
        }

        public Builder maxNum(int maxNum) {
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            return this;
        }

        public ImgSelConfig build() {
            return new ImgSelConfig(this);
        }
    }
}
