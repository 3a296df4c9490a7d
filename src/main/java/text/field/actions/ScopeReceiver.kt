package text.field.actions

/** The scope that a text field's edit action runs in; the action only needs to be handed one. */
interface ScopeReceiver
