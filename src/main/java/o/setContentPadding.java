/*
 * Contract for processing an input with options while taking a continuation. It may throw
 * DataFormatException.
 */
package o;

import java.util.zip.DataFormatException;

import kotlin.Unit;

public interface setContentPadding {
    Object process(setCardBackgroundColor input, getShadowSize options, ContinuationHandle<? super Unit> continuation) throws DataFormatException;
}
