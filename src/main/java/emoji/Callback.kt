package emoji

import androidx.emoji2.text.EmojiCompat

/**
 * EmojiCompat's metadata loader under the name the merged config handler implements it by:
 * load hands the loader callback to startInitialization.
 */
interface Callback : EmojiCompat.MetadataRepoLoader {
    fun startInitialization(callback: EmojiCompat.MetadataRepoLoaderCallback?)

    override fun load(loaderCallback: EmojiCompat.MetadataRepoLoaderCallback) {
        startInitialization(loaderCallback)
    }
}
