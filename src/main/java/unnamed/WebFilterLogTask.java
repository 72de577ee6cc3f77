package unnamed;

import alterel.endpoint.Endpoint;

/**
 * Contains information that has been gathered during domain resolution.
 * This information is passed onto a separate thread where stats are logged.
 */
final class WebFilterLogTask extends LoggingRunnable {
    /**
     * All values are taken at construction, so the logging thread never reads the session.
     */
    private final String host;
    private final int category;
    private final boolean blocked, fromExclusionList;

    /**
     * Set up parameters for logging task.
     *
     * @param request  The DNS message whose query name is logged.
     * @param category A non-negative number if category is available.
     * @param blocked  True if access to the host is blocked.
     * @param fromExclusionList  True if the domain had neither a verdict nor a category rating.
     */
    WebFilterLogTask(DnsMessage request, int category, boolean blocked, boolean fromExclusionList) {
        this.host = request.getQueryName();
        // -1 when the session had no category.
        this.category = category;
        this.blocked = blocked;
        this.fromExclusionList = fromExclusionList;
    }

    @Override
    public void run() {
        Endpoint.logWebFilter(host, blocked, fromExclusionList, category);
    }
}
