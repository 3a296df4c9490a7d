/*
 * Layout option for feed content: either horizontal or square.
 */
package social.share;

public enum FeedLayout {
    HORIZONTAL,
    SQUARE
}
