package app.build;

public final class BuildConfig {
    public static final boolean debug = false;
    public static final String applicationId = "com.alvalix.ball.win.reward";
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final int versionCode = 7;
    public static final String versionName = "1.6";
}
