/*
 * Validates a step argument. checkStep rejects a null step, then throws IllegalArgumentException
 * naming the step's value when the caller-computed positive flag is false.
 */
package o;

class StepPreconditions {
    public StepPreconditions() {
    }

    public static final void checkStep(boolean positive, Number step) {
        Checks.checkNotNull(step, "");
        if (!positive) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Step must be positive, was: ");
            stringBuilder.append(step);
            stringBuilder.append('.');
            throw new IllegalArgumentException(stringBuilder.toString());
        }
    }
}
