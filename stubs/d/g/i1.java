// Stand-in for the push notification service (its obfuscated entry class): keeps the settings; no pushes arrive.
package d.g;

import android.content.Context;

public final class i1 {

    /** How a notification that arrives while the app is open is shown. */
    public enum l0 { None, InAppAlert, Notification }

    static Context sContext;
    static l0 sDisplay = l0.InAppAlert;
    static boolean sUnsubscribeWhenDisabled;
    static boolean sInitialized;

    private i1() {
    }

    public static Builder s(Context context) {
        return new Builder(context);
    }

    /** The init settings; a() applies them. */
    public static final class Builder {
        private final Context mContext;
        private l0 mDisplay = l0.InAppAlert;
        private boolean mUnsubscribeWhenDisabled;

        Builder(Context context) {
            mContext = context.getApplicationContext();
        }

        public Builder a(l0 display) {
            mDisplay = display;
            return this;
        }

        public Builder d(boolean unsubscribeWhenDisabled) {
            mUnsubscribeWhenDisabled = unsubscribeWhenDisabled;
            return this;
        }

        public void a() {
            sContext = mContext;
            sDisplay = mDisplay;
            sUnsubscribeWhenDisabled = mUnsubscribeWhenDisabled;
            sInitialized = true;
        }
    }
}
