/*
 * Two alignment choices, auto and center, with no fields or behaviour of their own.
 */
package app.widget.placement;

public enum Alignment {
    auto,
    center
}
