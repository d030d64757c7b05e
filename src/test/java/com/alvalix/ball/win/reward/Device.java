/*
 * Prepares Robolectric's device for the app and gives tests the servers it talks to. setUp writes
 * a fixed ANDROID_ID and signing certificate. startServer and answer each point game.server.url at
 * a loopback server and clear ApiClient.retrofit, and the Server rule wraps each test with a fresh
 * game server. The other helpers run the main looper and act as the user: they wait for a
 * condition, tap or close the topmost dialog, log in through SplashActivity and add coins.
 */
package com.alvalix.ball.win.reward;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import com.alvalix.ball.win.reward.activity.SplashActivity;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ballgame.util.ApiClient;
import app.ballgame.util.AppConstants;
import app.ballgame.util.CryptoUtil;
import app.ballgame.util.EncodedStrings;
import app.ballgame.util.PreferenceStore;
import gameserver.GameServer;

/**
 * The device's part that Robolectric lacks (an ANDROID_ID and the package's signing certificate),
 * and the game server stand-in that the app is pointed at.
 */
public final class Device {

    /**
     * Fixed values, so every run sees the same device id and the same certificate.
     */
    public static final String ANDROID_ID = "3f2a9c81d04b7e65";
    public static final String CERTIFICATE = "308201a2308201";

    public static Context setUp() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        // getInternalMutablePackageInfo returns Robolectric's own record, so setting signatures on
        // it changes what the package manager reports.
        PackageInfo info = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName());
        info.signatures = new Signature[] { new Signature(CERTIFICATE) };
        return context;
    }

    /** Starts a fresh server on a free loopback port and points the app at it. */
    public static GameServer startServer() throws IOException {
        // The server gets the hash AppConstants derives from the certificate setUp has just
        // installed, and port 0.
        GameServer server = new GameServer(AppConstants.getSigningHash(setUp()), 0);
        server.start();
        System.setProperty("game.server.url", server.url());
        // Retrofit hands replies to the main thread only on Android, which it tells by the VM's name.
        System.setProperty("java.vm.name", "Dalvik");
        ApiClient.retrofit = null;
        return server;
    }

    /**
     * Only one answering server is held; a second call to answer() replaces the reference without
     * stopping the first server.
     */
    private static HttpServer answering;

    /** Points the app at a loopback server that answers every call with this status and body, as a failing game server does. */
    public static HttpServer answer(int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back with getAddress below.
        answering = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answering.createContext("/", exchange -> {
            // Every path under "/" gets the same status and body; an empty body gives a length of
            // 0, which HttpServer treats as a chunked reply with no content.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        answering.start();
        System.setProperty("game.server.url", "http://127.0.0.1:" + answering.getAddress().getPort() + "/");
        ApiClient.retrofit = null;
        return answering;
    }

    /** A reply the app can open: the key, then the text encrypted with it. */
    public static String sealed(String json) {
        // randomString gives 16 characters, which is how addCoins splits a reply: substring(0, 16)
        // is the key and the rest is the cipher text.
        String key = CryptoUtil.randomString();
        return key + CryptoUtil.aesEncrypt(json, key);
    }

    /** A fresh game server stand-in for each test, stopped after it. */
    public static class Server extends ExternalResource {
        GameServer server;

        @Override
        protected void before() throws IOException {
            server = startServer();
        }

        @Override
        protected void after() {
            // Also stops any answering server at once and clears the field, so the next test
            // starts without one.
            server.stop();
            if (answering != null)
                answering.stop(0);
            answering = null;
        }
    }

    /** Runs the main looper until the condition holds: HTTP replies arrive on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 10 000 ms; each round idles the main looper, checks the condition, then
        // sleeps 20 ms, so a condition met by queued main-thread work is seen in the same round.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            // fail throws an AssertionError, which ends the loop.
            if (System.currentTimeMillis() > end)
                fail("condition not reached in 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The full screen ad that shows: the last dialog shown that is still up. */
    private static Dialog ad() {
        // Idles first so that dialogs whose show is still queued on the main thread are counted.
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from the newest shown dialog backwards and returns the first one still showing, so
        // a newer dialog that was already dismissed is passed over.
        for (int i = shown.size() - 1; ; i--)
            if (shown.get(i).isShowing())
                return shown.get(i);
    }

    /** Taps the full screen ad that shows, as the user does, and lets its callbacks run. */
    public static void tapAd() {
        ((ViewGroup) ad().findViewById(android.R.id.content)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Closes the full screen ad that shows with back, as the user does, and lets its callbacks run. */
    public static void closeAd() {
        ad().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the splash screen, as the app does; gives the main screen's intent it starts. */
    public static Intent login() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Waits until the splash activity is finishing, then returns the intent it started, or
        // null if it started none.
        waitFor(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Gives the logged-in player coins through the server's add-balance call, wrapped as the app wraps its fields. */
    public static void addCoins(int amount) throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // Two fields, a label and the amount, each wrapped the same way.
        String[] fields = { "Bonus", String.valueOf(amount) };
        for (int i = 0; i < fields.length; i++) {
            String key = CryptoUtil.randomString();
            // Inner layer: a fresh 16-character key followed by the field encrypted with that key;
            // outer layer: that whole string encrypted with the signing hash, so "Bonus" becomes
            // AES(key + AES("Bonus", key), hash).
            fields[i] = CryptoUtil.aesEncrypt(key + CryptoUtil.aesEncrypt(fields[i], key), AppConstants.getSigningHash(c));
        }
        String reply = ApiClient.getApi().callAddBalance(EncodedStrings.getEncodedString(1002), AppConstants.buildToken(c),
                fields[0], fields[1], AppConstants.getReleaseString()).execute().body().string();
        // The reply's first 16 characters are the key to the rest; the decrypted JSON's data
        // object carries the token that is stored next.
        JSONObject data = new JSONObject(CryptoUtil.aesDecrypt(reply.substring(16), reply.substring(0, 16))).getJSONObject("data");
        new PreferenceStore(c).putString("TOKEN", data.getString("token"));
    }
}
