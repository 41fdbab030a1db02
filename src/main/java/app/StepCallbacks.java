/*
 * Callbacks for preparing, executing and finishing a step.
 */
package app;

interface StepCallbacks {
    void onFinish();

    void onPrepare();

    void onExecute();
}
