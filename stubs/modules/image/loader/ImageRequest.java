// Stand-in for an image-loading library's request (outside code under another name): hands on to Glide.
package modules.image.loader;

import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * Collects the placeholder, error image and URL, then lets Glide load them into a view. Without a
 * URL the view shows the placeholder; a URL that can't be fetched shows the error image.
 */
public class ImageRequest {

    public RequestManager manager;
    public RequestOptions options = new RequestOptions();
    public Object model;

    public ImageRequest(RequestManager manager) {
        this.manager = manager;
    }

    public ImageRequest placeholder(int resourceId) {
        options = options.placeholder(resourceId);
        return this;
    }

    public ImageRequest error(int resourceId) {
        options = options.error(resourceId);
        return this;
    }

    public ImageRequest load(String url) {
        model = url;
        return this;
    }

    public void into(ImageView view) {
        manager.load(model).apply(options).into(view);
    }
}
