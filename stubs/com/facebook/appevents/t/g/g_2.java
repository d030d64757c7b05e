// Stand-in for facebook-core's obfuscated view hierarchy helper: hands on to codeless.internal.ViewHierarchy.
package com.facebook.appevents.t.g;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.appevents.codeless.internal.ViewHierarchy;

import java.util.List;

public final class g_2 {

    private g_2() {
    }

    public static ViewGroup i(View view) {
        return ViewHierarchy.getParentOfView(view);
    }

    public static List<View> b(ViewGroup group) {
        return ViewHierarchy.getChildrenOfView(group);
    }
}
