/*
 * Builds a new getSelectedTab on every read by pulling one value from each of five
 * calcCartesianPosition sources: an Executor, an Rstring, a selectTab, a setDisplayShowHomeEnabled
 * and a getIcon.
 */
package o;

import java.util.concurrent.Executor;

public final class ResultSupplier implements InstanceSupplier<getSelectedTab> {
    private final calcCartesianPosition<Executor> executorSource;
    private final calcCartesianPosition<Rstring> stringSource;
    private final calcCartesianPosition<selectTab> tabSource;
    private final calcCartesianPosition<setDisplayShowHomeEnabled> enabledSource;
    private final calcCartesianPosition<getIcon> iconSource;

    public ResultSupplier(calcCartesianPosition<Executor> executorSource,
                          calcCartesianPosition<Rstring> stringRepositorySource,
                          calcCartesianPosition<selectTab> scoringRepositorySource,
                          calcCartesianPosition<setDisplayShowHomeEnabled> analyticsSource, calcCartesianPosition<getIcon> workerSource) {
        this.executorSource = executorSource;
        this.stringSource = stringRepositorySource;
        this.tabSource = scoringRepositorySource;
        this.enabledSource = analyticsSource;
        this.iconSource = workerSource;
    }

    @Override
    public final Object read() {
        // Each call reads all five sources in constructor-argument order and keeps none of the
        // results, so nothing is cached in this class.
        Executor workerExecutor = executorSource.read();
        Rstring encryptedSecretStr = stringSource.read();
        selectTab scoringRepository = tabSource.read();
        setDisplayShowHomeEnabled analytics = enabledSource.read();
        getIcon workManager = iconSource.read();
        // Arguments go to getSelectedTab in the same order the sources are declared.
        return new getSelectedTab(workerExecutor, encryptedSecretStr, scoringRepository, analytics, workManager);
    }
}
