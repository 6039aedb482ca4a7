package reports;

import java.io.File;

/**
 * A session's crash report and the file it was written to.
 */
public final class SessionReport {
    private final String sessionId;
    private final File reportFile;

    /**
     * Both are kept as given; neither the id nor the file is checked.
     */
    public SessionReport(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    public String getSessionId() {
        return sessionId;
    }

    public File getReportFile() {
        return reportFile;
    }
}
