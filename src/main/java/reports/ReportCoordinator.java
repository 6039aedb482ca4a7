package reports;

/**
 * Hands the crash reports of a session to the transport. The task of an enqueued report
 * continues with new MultiCallbackHandler(coordinator), which deletes the sent report's file.
 */
public final class ReportCoordinator {
}
