// Stand-in for facebook-core's obfuscated user data matcher: matches field texts against the rules.
package com.facebook.appevents.s;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.facebook.appevents.codeless.internal.ViewHierarchy;
import com.facebook.appevents.t.g.g_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class b_2 {

    private b_2() {
    }

    /** Whether the whole text matches the regular expression. */
    public static boolean a(String text, String pattern) {
        try {
            return Pattern.matches(pattern, text);
        } catch (PatternSyntaxException e) {
            return false;
        }
    }

    /** The hint and the text of the view, lower-cased. */
    public static List<String> a(View view) {
        List<String> texts = new ArrayList<>();
        add(texts, ViewHierarchy.getHintOfView(view));
        add(texts, ViewHierarchy.getTextOfView(view));
        return texts;
    }

    /** Whether any text contains any key. */
    public static boolean a(List<String> texts, List<String> keys) {
        for (String text : texts) {
            for (String key : keys) {
                if (text.contains(key)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The label texts of a sibling view and its children, lower-cased; input fields hold no label. */
    public static List<String> b(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof ViewGroup) {
            for (View child : g_2.b((ViewGroup) view)) {
                texts.addAll(b(child));
            }
        } else if (!(view instanceof EditText)) {
            add(texts, ViewHierarchy.getTextOfView(view));
        }
        return texts;
    }

    private static void add(List<String> texts, String text) {
        if (text != null && !text.trim().isEmpty()) {
            texts.add(text.trim().toLowerCase(Locale.ROOT));
        }
    }
}
