package app.stats.impl;

/** The statements of the stats database's iap_events table (SessionStatsDaos): the insert and the delete by order id. */
public interface SessionDaoSource {
}
