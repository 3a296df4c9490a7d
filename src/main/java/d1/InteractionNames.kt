package d1

/** A clickable node's press state (its interaction source as u0), under the name that compiled code casts to. */
typealias d_2 = app.ui.log.LogStoreOwner
