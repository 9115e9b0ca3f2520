/*
 * Stand-in for the image viewer library's loader interface (the library is not served): the
 * app's callers pass a lambda that loads an image into the viewer's ImageView.
 */
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
