package cn

/** kotlinx.coroutines' SendChannel under the name that compiled code spells out in full. */
typealias j_2 = kotlinx.coroutines.channels.SendChannel<Any?>
