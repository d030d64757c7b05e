// Stand-in for facebook-core's obfuscated user data entry: hands the matched values to UserDataStore.
package com.facebook.appevents;

import java.util.Map;

public final class o {

    private o() {
    }

    public static void a(Map<String, String> userData) {
        UserDataStore.setInternalUd(userData);
    }
}
