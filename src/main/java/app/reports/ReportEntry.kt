package app.reports

/**
 * One stored report waiting to be sent: [reportId] names it (ReportCleanupCallback deletes it by
 * that name once the server accepted it) and [timestamp] says when it was written, null when
 * unknown (ValueComparator puts later ones first).
 */
class ReportEntry(val reportId: String?, val timestamp: Long?)
