package core;

/**
 * The test scope TestScopeBuilder builds, over the parts the builder was given.
 */
public final class TestScopeGraph {
    final DispatcherSource testDispatcher;
    final SessionSupport injectionSessionSupport;
    final SchedulerSource latchedTestCoroutineScheduler;
    final ScopeSettings scopeSettings;
    final ScopeParams scopeParams;
    final ContextSource testCoroutineContext;

    TestScopeGraph(TestScopeBuilder builder, Object unused) {
        this.testDispatcher = TestScopeBuilder.testDispatcherOf(builder);
        this.injectionSessionSupport = TestScopeBuilder.injectionSessionSupportOf(builder);
        this.latchedTestCoroutineScheduler = TestScopeBuilder.latchedTestCoroutineSchedulerOf(builder);
        this.scopeSettings = TestScopeBuilder.scopeSettingsOf(builder);
        this.scopeParams = TestScopeBuilder.scopeParamsOf(builder);
        this.testCoroutineContext = TestScopeBuilder.testCoroutineContextOf(builder);
    }
}
