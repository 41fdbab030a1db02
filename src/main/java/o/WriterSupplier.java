/*
 * Serializable abstract supplier of a Writer through one abstract getter.
 */
package o;

import java.io.Serializable;
import java.io.Writer;

public abstract class WriterSupplier implements Serializable {
	public abstract Writer getWriter();
}
