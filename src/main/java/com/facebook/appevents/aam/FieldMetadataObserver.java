/*
 * Watches focus changes in an activity's window and, for each text field that gains or loses
 * focus, checks its text against metadata rules. A rule matches when its value test passes and its
 * key indicators match the field's own hints or, failing that, the texts of the field's siblings;
 * matching rule names are mapped to the text, and the map goes to the internal user data logger.
 * The static methods keep one observer per activity and add or remove it as a global focus
 * listener on the window's root view. All text handling runs on the main thread.
 */
package com.facebook.appevents.aam;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.appevents.codeless.internal.ViewHierarchy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

// Singleton for every activity
public final class FieldMetadataObserver
        implements ViewTreeObserver.OnGlobalFocusChangeListener {

    public static final String TAG = FieldMetadataObserver.class.getCanonicalName();
    /**
     * Keyed by Activity.hashCode() rather than by the activity, so the map itself holds no
     * activity; two activities with equal hashes would share one observer.
     */
    public static final Map<Integer, FieldMetadataObserver> observers = new HashMap<>();

    public static final int MAX_TEXT_LENGTH = 100;
    /**
     * Weak, so a retained observer does not keep its activity in memory; getRootView returns null
     * once the activity is gone.
     */
    public WeakReference<Activity> activityReference;
    public AtomicBoolean isTracking;
    public final Handler uiThreadHandler;
    /**
     * Texts this observer has already checked; a text seen once is not matched again, even when it
     * appears in another field.
     */
    public final Set<String> processedTexts = new HashSet<>();


    public FieldMetadataObserver(Activity activity) {
        activityReference = new WeakReference<>(activity);
        uiThreadHandler = new Handler(Looper.getMainLooper());
        isTracking = new AtomicBoolean(false);
    }

    public static void startTracking(Activity activity) {
        int id = activity.hashCode();
        FieldMetadataObserver observer;
        // Reuses the observer of a known activity, and the isTracking guard in the instance method
        // keeps a second call from adding the listener twice.
        if (!observers.containsKey(id)) {
            observer = new FieldMetadataObserver(activity);
            observers.put(activity.hashCode(), observer);
        } else {
            observer = observers.get(id);
        }
        observer.startTracking();
    }

    public static void stopTracking(Activity activity) {
        int id = activity.hashCode();
        if (observers.containsKey(id)) {
            FieldMetadataObserver observer = observers.get(activity.hashCode());
            // Removed from the map before the listener is detached, so a later startTracking for
            // the same activity builds a new observer.
            observers.remove(id);
            observer.stopTracking();
        }
    }

    private void startTracking() {
        // getAndSet returns the old value, so only the first call after a stop goes on to add the
        // listener.
        if (isTracking.getAndSet(true)) {
            return;
        }
        View rootView = getRootView();
        if (rootView == null) {
            return;
        }
        ViewTreeObserver observer = rootView.getViewTreeObserver();
        // The listener is added only when this ViewTreeObserver is alive; add and remove throw
        // IllegalStateException on one that is not.
        if (!observer.isAlive()) {
            return;
        }
        observer.addOnGlobalFocusChangeListener(this);
    }

    private void stopTracking() {
        if (!isTracking.getAndSet(false)) {
            return;
        }
        View rootView = getRootView();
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
        // Both the view that lost focus and the one that gained it are processed, so a field is
        // read as the user leaves it after typing.
        if (oldView != null) {
            process(oldView);
        }
        if (newView != null) {
            process(newView);
        }
    }

    private void process(final View view) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (view instanceof EditText) {
                    FieldMetadataObserver.processEditText(FieldMetadataObserver.this, view);
                }
            }
        });
    }

    private void runOnUiThread(Runnable task) {
        // Focus callbacks normally arrive on the main thread, so the task usually runs at once;
        // from any other thread it is posted to the main looper.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            task.run();
        } else {
            uiThreadHandler.post(task);
        }
    }

    public static void processEditText(FieldMetadataObserver observer, View child) {
        observer.processEditText(child);
    }

    private void processEditText(View editTextView) {
        String text = ((EditText) editTextView).getText().toString().trim();
        // Length is measured after trimming: blank text, text seen before and text of more than
        // 100 characters are skipped, so a 101-character entry is never checked.
        if (text.isEmpty() || processedTexts.contains(text)
                || text.length() > MAX_TEXT_LENGTH) {
            return;
        }
        processedTexts.add(text);

        Map<String, String> predictedValues = new HashMap<>();
        List<String> editTextViewHintData = null;
        List<String> siblingViewHintData = null;

        // A rule's value test runs first; hint data for the field and for its siblings is gathered
        // lazily, at most once per call, and only after some rule passes its value test.
        for (MetadataRule rule : MetadataRule.getRules()) {
            // check input value
            if (!MetadataMatcher.matchValue(text, rule.getValRule())) {
                continue;
            }
            // check input hint
            if (editTextViewHintData == null) {
                editTextViewHintData = MetadataMatcher.getCurrentViewIndicators(editTextView);
            }
            // A match on the field's own hints records the rule and skips the sibling check for
            // that rule.
            if (MetadataMatcher.matchIndicator(editTextViewHintData, rule.getKeyRules())) {
                predictedValues.put(rule.getName(), text);
                continue;
            }

            // check sibling nodes' hint
            if (siblingViewHintData == null) {
                siblingViewHintData = new ArrayList<>();
                ViewGroup parentGroup = ViewHierarchy.getParentOfView(editTextView);
                if (parentGroup == null) {
                    // The list is left empty rather than null here, so later rules do not look up
                    // the parent again.
                    continue;
                }
                for (View sibling : ViewHierarchy.getChildrenOfView(parentGroup)) {
                    // The field itself is left out, so its own text does not count as a sibling
                    // hint.
                    if (editTextView != sibling) {
                        siblingViewHintData.addAll(MetadataMatcher.getTextIndicators(sibling));
                    }
                }
            }
            if (MetadataMatcher.matchIndicator(siblingViewHintData, rule.getKeyRules())) {
                predictedValues.put(rule.getName(), text);
            }
        }
        // Called even when no rule matched, with an empty map.
        InternalAppEventsLogger.setInternalUserData(predictedValues);
    }

    @Nullable
    private View getRootView() {
        Activity activity = activityReference.get();
        if (activity == null) {
            return null;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return null;
        }
        // The root of the decor view is the top of the window's view tree, where the focus
        // listener is added and removed.
        return window.getDecorView().getRootView();
    }
}
