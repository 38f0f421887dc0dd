package com.fenvetra.ee.rest.controller.request;

public class ConnectionBackOffHelper
{
    private static final int MAX_CALLS_BETWEEN_CONNECTION_ATTEMPTS_DEFAULT = 5;
    private int callsSinceLastAttempt = 0;
    private int maxCallsBetweenAttempts;
    private int errorCountLimit;

    public ConnectionBackOffHelper()
    {
        this.maxCallsBetweenAttempts = MAX_CALLS_BETWEEN_CONNECTION_ATTEMPTS_DEFAULT;
        this.errorCountLimit = AControllerRequest.ERROR_COUNT_LIMIT;
    }

    public ConnectionBackOffHelper(final int maxCallsBetweenAttempts, final int errorCountLimit)
    {
        this.maxCallsBetweenAttempts = maxCallsBetweenAttempts;
        this.errorCountLimit = errorCountLimit;
    }

    /**
     * Increments the number of requests since the last connection attempt under synchronization. If the error count
     * is within the limit, or enough requests have passed since the last attempt, resets the counter and returns
     * false; otherwise returns true.
     */
    public boolean isRequestOverConnectionLimit(int errorCount)
    {
        synchronized (this)
        {
            ++this.callsSinceLastAttempt;
            if (errorCount <= this.errorCountLimit)
            {
                this.callsSinceLastAttempt = 0;
                return false;
            }
            else if ((errorCount - this.errorCountLimit) <= callsSinceLastAttempt || callsSinceLastAttempt >= this.maxCallsBetweenAttempts)
            {
                this.callsSinceLastAttempt = 0;
                return false;
            }
        }
        return true;
    }
}
