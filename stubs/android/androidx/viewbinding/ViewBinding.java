// Stand-in for androidx.viewbinding (not served here): only the members this app calls.
package androidx.viewbinding;

import android.view.View;

/**
 * A generated binding of one layout.
 */
public interface ViewBinding {
    View getRoot();
}
