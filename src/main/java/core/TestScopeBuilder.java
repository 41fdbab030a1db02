/*
 * Gathers six collaborators for a test scope, each through a setter that stores one value and
 * returns the builder, so calls can be chained in any order. build hands the builder to
 * TestScopeGraph, and the package-private static accessors let classes in core read each field
 * without public getters.
 */
package core;

public final class TestScopeBuilder {
    private SessionSupport injectionSessionSupport;
    private DispatcherSource testDispatcher;
    private SchedulerSource latchedTestCoroutineScheduler;
    private ScopeSettings scopeSettings;

    /**
     * Passes this builder and null to TestScopeGraph; no setter is required, and any that was not
     * called leaves its field null.
     */
    public final TestScopeGraph build() {
        return new TestScopeGraph(this, null);
    }

    public final TestScopeBuilder testDispatcher(DispatcherSource testDispatcher) {
        this.testDispatcher = testDispatcher;
        return this;
    }

    public final TestScopeBuilder injectionSessionSupport(SessionSupport injectionSessionSupport) {
        this.injectionSessionSupport = injectionSessionSupport;
        return this;
    }

    public final TestScopeBuilder latchedTestCoroutineScheduler(SchedulerSource latchedTestCoroutineScheduler) {
        this.latchedTestCoroutineScheduler = latchedTestCoroutineScheduler;
        return this;
    }

    public final TestScopeBuilder scopeSettings(ScopeSettings scopeSettings) {
        this.scopeSettings = scopeSettings;
        return this;
    }

    private ScopeParams scopeParams;

    public final TestScopeBuilder scopeParams(ScopeParams scopeParams) {
        this.scopeParams = scopeParams;
        return this;
    }

    private ContextSource testCoroutineContext;

    public final TestScopeBuilder testCoroutineContext(ContextSource testCoroutineContext) {
        this.testCoroutineContext = testCoroutineContext;
        return this;
    }

    /**
     * These accessors are static and package-private, so only code in core can read the collected
     * values; each returns null if its setter was never called.
     */
    static DispatcherSource testDispatcherOf(TestScopeBuilder builder) {
        return builder.testDispatcher;
    }

    static SessionSupport injectionSessionSupportOf(TestScopeBuilder builder) {
        return builder.injectionSessionSupport;
    }

    static SchedulerSource latchedTestCoroutineSchedulerOf(TestScopeBuilder builder) {
        return builder.latchedTestCoroutineScheduler;
    }

    static ScopeSettings scopeSettingsOf(TestScopeBuilder builder) {
        return builder.scopeSettings;
    }

    static ScopeParams scopeParamsOf(TestScopeBuilder builder) {
        return builder.scopeParams;
    }

    static ContextSource testCoroutineContextOf(TestScopeBuilder builder) {
        return builder.testCoroutineContext;
    }
}
