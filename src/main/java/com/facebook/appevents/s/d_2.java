package com.facebook.appevents.s;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.facebook.appevents.o;
import com.facebook.appevents.t.g.g_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

// Singleton for every activity
public final class d_2
        implements ViewTreeObserver.OnGlobalFocusChangeListener {

    public static final String j = d_2.class.getCanonicalName();
    public static final Map<Integer, d_2> l = new HashMap<>();

    public static final int k = 100;
    public WeakReference<Activity> h;
    public AtomicBoolean i;
    public final Handler g;
    public final Set<String> f = new HashSet<>();


    public d_2(Activity activity) {
        h = new WeakReference<>(activity);
        g = new Handler(Looper.getMainLooper());
        i = new AtomicBoolean(false);
    }

    public static void a(Activity activity) {
        int id = activity.hashCode();
        d_2 observer;
        if (!l.containsKey(id)) {
            observer = new d_2(activity);
            l.put(activity.hashCode(), observer);
        } else {
            observer = l.get(id);
        }
        observer.b();
    }

    public static void b(Activity activity) {
        int id = activity.hashCode();
        if (l.containsKey(id)) {
            d_2 observer = l.get(activity.hashCode());
            l.remove(id);
            observer.c();
        }
    }

    private void b() {
        if (i.getAndSet(true)) {
            return;
        }
        View rootView = a();
        if (rootView == null) {
            return;
        }
        ViewTreeObserver observer = rootView.getViewTreeObserver();
        if (!observer.isAlive()) {
            return;
        }
        observer.addOnGlobalFocusChangeListener(this);
    }

    private void c() {
        if (!i.getAndSet(false)) {
            return;
        }
        View rootView = a();
        if (rootView == null) {
            return;
        }
        ViewTreeObserver observer = rootView.getViewTreeObserver();
        if (!observer.isAlive()) {
            return;
        }
        observer.removeOnGlobalFocusChangeListener(this);
    }

    @Override
    public void onGlobalFocusChanged(@Nullable View oldView, @Nullable View newView) {
        if (oldView != null) {
            a(oldView);
        }
        if (newView != null) {
            a(newView);
        }
    }

    private void a(final View view) {
        a(new Runnable() {
            @Override
            public void run() {
                if (view instanceof EditText) {
                    d_2.a(d_2.this, view);
                }
            }
        });
    }

    private void a(Runnable task) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            task.run();
        } else {
            g.post(task);
        }
    }

    public static void a(d_2 observer, View child) {
        observer.b(child);
    }

    private void b(View editTextView) {
        String text = ((EditText) editTextView).getText().toString().trim();
        if (text.isEmpty() || f.contains(text)
                || text.length() > k) {
            return;
        }
        f.add(text);

        Map<String, String> predictedValues = new HashMap<>();
        List<String> editTextViewHintData = null;
        List<String> siblingViewHintData = null;

        for (c_2 rule : c_2.d()) {
            // check input value
            if (!b_2.a(text, rule.c())) {
                continue;
            }
            // check input hint
            if (editTextViewHintData == null) {
                editTextViewHintData = b_2.a(editTextView);
            }
            if (b_2.a(editTextViewHintData, rule.a())) {
                predictedValues.put(rule.b(), text);
                continue;
            }

            // check sibling nodes' hint
            if (siblingViewHintData == null) {
                siblingViewHintData = new ArrayList<>();
                ViewGroup parentGroup = g_2.i(editTextView);
                if (parentGroup == null) {
                    continue;
                }
                for (View sibling : g_2.b(parentGroup)) {
                    if (editTextView != sibling) {
                        siblingViewHintData.addAll(b_2.b(sibling));
                    }
                }
            }
            if (b_2.a(siblingViewHintData, rule.a())) {
                predictedValues.put(rule.b(), text);
            }
        }
        o.a(predictedValues);
    }

    @Nullable
    private View a() {
        Activity activity = h.get();
        if (activity == null) {
            return null;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return null;
        }
        return window.getDecorView().getRootView();
    }
}
