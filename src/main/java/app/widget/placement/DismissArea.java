/*
 * Three dismiss-area choices, outside, anywhere and targetView; the enum itself holds no logic.
 */
package app.widget.placement;

public enum DismissArea {
    outside,
    anywhere,
    targetView
}
