/*
 * Tracks a panel's two possible states: open or closed.
 */
package social.share;

public enum PanelState {
    Open,
    Closed
}
