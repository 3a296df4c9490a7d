package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

/** Lifecycle's HasDefaultViewModelProviderFactory under the name that compiled code spells out. */
typealias j_2 = HasDefaultViewModelProviderFactory

/** The owner's default creation extras, by the short name that compiled code calls. */
fun HasDefaultViewModelProviderFactory.d(): CreationExtras = defaultViewModelCreationExtras
