/*
 * Three game request kinds a share carries: send, ask for, turn.
 */
package social.share;

public enum GameAction {
    SEND,
    ASKFOR,

    TURN

}
