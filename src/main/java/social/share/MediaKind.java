/*
 * Marks whether a media item is an image or a video.
 */
package social.share;

public enum MediaKind {
    IMAGE,
    VIDEO
}
