// Stand-in for an image-loading library (outside code under another name): hands each request on to Glide.
package modules.image.loader;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Starts an image request for a context; the request is loaded by Glide.
 */
public class ImageLoader {

    public static ImageRequest with(Context context) {
        return new ImageRequest(Glide.with(context));
    }
}
