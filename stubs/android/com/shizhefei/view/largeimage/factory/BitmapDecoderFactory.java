// Replacement of library LargeImageView (not served here): a source of an image that LargeImageView
// decodes at the size it needs.
package com.shizhefei.view.largeimage.factory;

import android.graphics.Bitmap;

public interface BitmapDecoderFactory {
    /** The image, downsampled by powers of two until it is not much larger than maxWidth x maxHeight. */
    Bitmap decode(int maxWidth, int maxHeight);
}
