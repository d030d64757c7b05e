/*
 * Keeps a permission name string as a compile-time constant inside a nested holder class.
 */
package app.build;

public final class PermissionConfig {

    public PermissionConfig() {
    }

    public static final class MessagePermission {
        public static final String permission = "com.alvalix.ball.win.reward.permission.C2D_MESSAGE";

        public MessagePermission() {
        }
    }
}
