package o;

/** Turns an error's info into the info to be written (for example with frames left out). */
interface ThrowableInfoProcessor {
    ErrorInfo process(ErrorInfo info);
}
