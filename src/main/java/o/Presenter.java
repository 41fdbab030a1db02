/*
 * Lifecycle contract with release and start, plus attach, which turns a Config into TextModels.
 */
package o;

interface Presenter
{
    void release();

    void start()
            throws ProcessingException;

    TextModels attach(Config config)
            throws ProcessingException;

}
