/*
 * Text share payload, adding nothing beyond the inherited extras Bundle.
 */
package social.share;

public final class TextContent extends ShareContent {
    public TextContent(int i) {
        super(i);
    }
}
