/*
 * The enum has a single constant, so a PlayState value is always STATE_PLAYING.
 */
package app.ballgame.util;

/**
 * The state of the board in PlayGameActivity.
 */
public enum PlayState {
    STATE_PLAYING
}
