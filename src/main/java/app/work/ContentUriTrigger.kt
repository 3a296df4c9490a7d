/*
 * Value holder for a content URI and whether its descendants also count, with equality by both
 * fields.
 */
package app.work

import android.net.Uri

class ContentUriTrigger(
    val triggerForDescendants: Boolean,
    val uri: Uri
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Equality requires the exact same class, so a subclass instance never equals a
        // ContentUriTrigger.
        return if (other !== null && ContentUriTrigger::class.java == other.javaClass) {
            val contentUriTrigger: ContentUriTrigger = other as ContentUriTrigger
            if (this.uri == contentUriTrigger.uri) {
                this.triggerForDescendants == contentUriTrigger.triggerForDescendants
            } else {
                false
            }
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, so equal triggers always get equal
        // hashes.
        return (this.uri.hashCode() * 31) + this.triggerForDescendants.hashCode()
    }
}
