package com.alvalix.ball.win.reward;

import android.app.Application;

import d.g.i1;

public class MyApp extends Application
{
    @Override
    public void onCreate() {
        // Keep super.onCreate first. The chain below runs once per process, before any activity
        // starts.
        super.onCreate();
        i1.s(this).a(i1.l0.Notification).d(true).a();
    }
}
