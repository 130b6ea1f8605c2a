// Stand-in for Glide's RequestBuilder under its obfuscated name: hands on to the real Glide.
package d.d.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One request: F is the model (a resource id, URL, ...) and I says whether it was set.
 */
public class g_2 {

    public h_2 manager;
    public Class<?> transcodeClass;
    public Object F;
    public boolean I;

    public g_2(Glide glide, h_2 manager, Class<?> transcodeClass, Context context) {
        this.manager = manager;
        this.transcodeClass = transcodeClass;
    }

    /**
     * Loads the model into the view.
     */
    public void t(ImageView view) {
        if (!I) {
            throw new IllegalArgumentException("No model set before t(ImageView)");
        }
        manager.manager.as(transcodeClass).load(F).into(view);
    }
}
