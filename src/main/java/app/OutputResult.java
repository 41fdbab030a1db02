/*
 * Abstract XML transform Result whose subclasses supply the destination as a character Writer or
 * as a byte OutputStream.
 */
package app;

import java.io.OutputStream;
import java.io.Writer;

import javax.xml.transform.Result;

public abstract class OutputResult implements Result {
    public abstract Writer getWriter();

    public abstract OutputStream getOutputStream();

    protected OutputResult() {
    }
}
