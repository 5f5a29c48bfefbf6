package com.library.widget.photoview;

/**
 * Holds the tap listener type of PhotoView, the one of chrisbanes' PhotoViewAttacher.
 */
public class PhotoViewAttacher {

    /**
     * onPhotoTap(View view, float x, float y): x and y are fractions of the photo's width and height.
     */
    public interface OnPhotoTapListener extends uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {
    }
}
