package e1

/**
 * The merged two-argument lambda under the name that the fasting screens' content creates it by
 * (kinds 11 to 14: the body-status, fasting-log, plan-list and start-fasting screens).
 */
typealias t0_2 = app.ui.compose.ComposeLambdaAdapter
