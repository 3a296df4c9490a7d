package app.coroutines

import app.session.SessionViewModel

/** The constraint controllers that a work spec's constraints are tracked through. */
class CaloryLogs(val items: List<SessionViewModel>)
