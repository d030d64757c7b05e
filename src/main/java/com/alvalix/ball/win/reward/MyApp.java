/*
 * Starts OneSignal push in onCreate, showing notifications even in the foreground and
 * unsubscribing when notifications are disabled.
 */
package com.alvalix.ball.win.reward;

import android.app.Application;

import com.onesignal.OneSignal;

public class MyApp extends Application
{
    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true).init();
    }
}
