package worker

/**
 * An adapter whose rows SwipeCallback lets the user drag into a new order.
 */
interface ItemMoveListener
