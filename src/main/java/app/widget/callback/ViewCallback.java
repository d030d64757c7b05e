/*
 * Single-method callback interface that hands an Android View to its implementer, usable as a
 * lambda.
 */
package app.widget.callback;

import android.view.View;

public interface ViewCallback {
    void onViewReady(View view);
}
