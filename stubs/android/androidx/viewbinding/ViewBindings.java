// Stand-in for androidx.viewbinding (not served here): only the members this app calls.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lookup helper used by the generated bindings.
 */
public class ViewBindings {

    private ViewBindings() {
    }

    /**
     * The first view with the id below rootView (rootView itself excluded), or null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
