package app;

import okhttp3.internal.connection.RealConnection;

/**
 * Finds a connection by trying the plans of its PlanSource.
 */
public interface PlanFinder {
    PlanSource planSource();

    RealConnection find();
}
