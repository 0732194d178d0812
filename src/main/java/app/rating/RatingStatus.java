/*
 * Ordinals follow declaration order: EMPTY 0, AWFUL 1, GREAT 5.
 */
package app.rating;

/** The emoji rating bar's states; EMPTY is the state before the user picks one. */
public enum RatingStatus {
    EMPTY, AWFUL, BAD, OKAY, GOOD, GREAT
}
