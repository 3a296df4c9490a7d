/*
 * Three heights a webview can take: full, tall or compact.
 */
package social.share;

public enum WebviewHeightRatio {

    WebviewHeightRatioFull,
    WebviewHeightRatioTall,
    WebviewHeightRatioCompact

}
