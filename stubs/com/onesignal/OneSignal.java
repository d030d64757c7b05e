// Stand-in for OneSignal 3.x, the push notification service: keeps the settings; no pushes arrive.
// The real AAR builds against this code, but needs the old support library and Firebase to run.
package com.onesignal;

import android.content.Context;

public final class OneSignal {

    /** How a notification that arrives while the app is open is shown. */
    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    static Context sContext;
    static OSInFocusDisplayOption sDisplay = OSInFocusDisplayOption.InAppAlert;
    static boolean sUnsubscribeWhenDisabled;
    static boolean sInitialized;

    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    /** The init settings; init() applies them. */
    public static final class Builder {
        private final Context mContext;
        private OSInFocusDisplayOption mDisplay = OSInFocusDisplayOption.InAppAlert;
        private boolean mUnsubscribeWhenDisabled;

        Builder(Context context) {
            mContext = context.getApplicationContext();
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption display) {
            mDisplay = display;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribeWhenDisabled) {
            mUnsubscribeWhenDisabled = unsubscribeWhenDisabled;
            return this;
        }

        /**
         * Only records the settings; the SDK's init also registers the device for pushes under the
         * app id from the manifest.
         */
        public void init() {
            sContext = mContext;
            sDisplay = mDisplay;
            sUnsubscribeWhenDisabled = mUnsubscribeWhenDisabled;
            sInitialized = true;
        }
    }
}
