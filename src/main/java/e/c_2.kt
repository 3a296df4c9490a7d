package e

/**
 * The merged content lambda under the name that the fasting screen's content creates it by (kind 3:
 * the fasting box with its view models and the activity).
 */
internal typealias c_2 = billing.PurchaseCallback
