package com.android.billingclient.api

import androidx.compose.runtime.Composer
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
    fun <VM : ViewModel> C(modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?,
                           extras: CreationExtras, composer: Composer): VM {
        val provider = if (factory != null) ViewModelProvider.create(owner.viewModelStore, factory, extras)
            else ViewModelProvider.create(owner, extras = extras)
        return provider[modelClass]
    }
}
