// Stand-in for Glide's RequestManager under its obfuscated name: hands on to the real Glide.
package d.d.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Wraps a Glide request manager; a_4 is the Glide instance and b the context.
 */
public class h_2 {

    public Glide a_4;
    public Context b;
    public RequestManager manager;

    public h_2(RequestManager manager, Context context) {
        this.manager = manager;
        this.a_4 = Glide.get(context);
        this.b = context;
    }

    /**
     * A drawable request for a resource id.
     */
    public g_2 j(int resourceId) {
        g_2 request = new g_2(a_4, this, Drawable.class, b);
        request.F = resourceId;
        request.I = true;
        return request;
    }
}
