package dialoghosts

/** The plate list inside the add-log sheet; its listener is that sheet. */
typealias DialogHost = app.adapter.PlatesAdapter
