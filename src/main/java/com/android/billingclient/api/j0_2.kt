package com.android.billingclient.api

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calory.controller.SheetController
import app.calory.util.CaloryUtils
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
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

    /**
     * A row of the selection sheet: the icon ([iconRes], none when 0) tinted in the theme [color], the
     * [title] over its localized [subtitle], and a check in [color] when [checked] (bit 64 of [defaults]
     * takes false) or when [controller] holds this row as picked; a tap runs [onClick].
     */
    @JvmStatic
    fun e(title: String, subtitle: String, iconRes: Int, color: Color, controller: SheetController,
          application: CaloryApplication, checked: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            val marked = (defaults and 64 == 0 && checked) || controller.isSelected(title)
            Row(
                Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (iconRes != 0) {
                    Icon(painterResource(iconRes), null, Modifier.size(32.dp), tint = color)
                    Spacer(Modifier.width(12.dp))
                }
                Column(Modifier.weight(1f)) {
                    Text(title, color = colorResource(R.color.color_black), fontSize = 16.sp,
                        fontFamily = FontFamily(CaloryUtils.getMediumFont(application)))
                    Text(subtitle, color = colorResource(R.color.dark_grey_text), fontSize = 13.sp,
                        fontFamily = FontFamily(CaloryUtils.getTypeface(application, 3)))
                }
                if (marked) Icon(Icons.Filled.Check, null, tint = color)
            }
        }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
