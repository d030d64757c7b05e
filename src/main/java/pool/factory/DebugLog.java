/*
 * Holds a disabled flag, a length limit and a string-shortening helper beside the log methods.
 */
package pool.factory;

/**
 * Tracing hooks; all logging methods are no-ops.
 */
public final class DebugLog {
    public static final boolean enabled = false;
    public static final int maxLength = 127;

    public DebugLog() {
    }

    public static String truncate(String sample) {
        // Longer than 127 chars gives the first 126, so 200 becomes 126; 127 or fewer returns
        // unchanged; null throws.
        return sample.length() > maxLength ? sample.substring(0, maxLength - 1) : sample;
    }

    public static void log() {
    }

    public static void log(String content) {
    }

    public static void log(String content, Object object1) {
    }

    public static void log(String content, Object object1, Object object2) {
    }

    public static void log(String content, Object object1, Object object2, Object object3) {
    }
}
