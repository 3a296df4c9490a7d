package com.android.billingclient.api

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Compose helper (a merged class, named in the billing package by the decompiler): viewModel(modelClass, owner,
 * factory, extras) as compiled composables call it, the owner's model of that class, made by the factory.
 */
object j0_2 {
    @JvmStatic
    fun <VM : ViewModel> C(modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: Any?,
                           extras: CreationExtras, composer: Composer): VM {
        val provider = if (factory != null) ViewModelProvider.create(owner.viewModelStore, factory as ViewModelProvider.Factory, extras)
            else ViewModelProvider.create(owner, extras = extras)
        return provider[modelClass]
    }

    /**
     * The native ad card of a list: a NativeAdView showing [ad] ([large] picks the full-width card;
     * the history rows use the compact one).
     */
    @JvmStatic
    fun b(ad: NativeAd, large: Boolean, context: Context, activity: android.app.Activity, composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            AndroidView(
                factory = { NativeAdView(context).apply { minimumHeight = if (large) 300 else 150 } },
                modifier = Modifier.fillMaxWidth(),
                update = { it.setNativeAd(ad) }
            )
        }

    /**
     * The native ad of [adUnitId] for a screen, remembered while it shows: null until the ads SDK
     * hands one over. (The ads SDK is a stand-in here, which never loads an ad.)
     */
    @JvmStatic
    fun v(application: android.app.Application, adUnitId: String, composer: Composer): NativeAd? =
        composer.call { remember(adUnitId) { mutableStateOf<NativeAd?>(null) }.value }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
