package app.resources

/** The kind of a remote resource that an [app.network.ResourceEntry] names beside its URL and name. */
interface ResourceType
