package app.layout

/** The Row scope that a row's content lambdas size their children in (layout.RowScopeObject). */
typealias RowContentScope = layout.RowScopeObject
