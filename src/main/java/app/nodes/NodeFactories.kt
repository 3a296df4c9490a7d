package app.nodes

/** The layout node's constructor and setters, under the name that the list item's slot boxes read. */
typealias NodeFactories = app.tasks.ComposeNodeFactories
