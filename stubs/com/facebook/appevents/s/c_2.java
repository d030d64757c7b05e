// Stand-in for facebook-core's obfuscated user data rules: read from the app settings' "aam" rules.
package com.facebook.appevents.s;

import com.facebook.FacebookSdk;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class c_2 {

    private static String sRawRules;
    private static List<c_2> sRules = Collections.emptyList();

    private final String mName;
    private final List<String> mKeys;
    private final String mValuePattern;

    private c_2(String name, List<String> keys, String valuePattern) {
        mName = name;
        mKeys = keys;
        mValuePattern = valuePattern;
    }

    /** The rules of the current app's fetched settings, none before the SDK has them. */
    public static synchronized List<c_2> d() {
        FetchedAppSettings settings = FacebookSdk.isInitialized()
                ? FetchedAppSettingsManager.getAppSettingsWithoutQuery(FacebookSdk.getApplicationId())
                : null;
        String raw = settings == null ? null : settings.getRawAamRules();
        if (raw == null || raw.isEmpty()) {
            return Collections.emptyList();
        }
        if (!raw.equals(sRawRules)) {
            sRules = parse(raw);
            sRawRules = raw;
        }
        return sRules;
    }

    /** Parses {"rule name": {"k": "comma,separated,keys", "v": "value regex"}, ...}. */
    private static List<c_2> parse(String raw) {
        List<c_2> rules = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(raw);
            for (Iterator<String> names = json.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONObject rule = json.optJSONObject(name);
                String keys = rule == null ? "" : rule.optString("k");
                if (keys.isEmpty()) {
                    continue;
                }
                List<String> keyList = new ArrayList<>();
                for (String key : keys.split(",")) {
                    if (!key.trim().isEmpty()) {
                        keyList.add(key.trim().toLowerCase(Locale.ROOT));
                    }
                }
                rules.add(new c_2(name, keyList, rule.optString("v")));
            }
        } catch (JSONException e) {
            return Collections.emptyList();
        }
        return rules;
    }

    /** The words that name this field in a hint or label, lower-cased. */
    public List<String> a() {
        return mKeys;
    }

    public String b() {
        return mName;
    }

    /** The regular expression a value of this field matches. */
    public String c() {
        return mValuePattern;
    }
}
