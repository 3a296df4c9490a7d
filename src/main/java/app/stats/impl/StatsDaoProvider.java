package app.stats.impl;

/**
 * The statements of the stats database's sub_events table (StatsDaos): the insert, the renew-count
 * update and the delete by order id.
 */
public interface StatsDaoProvider {
}
