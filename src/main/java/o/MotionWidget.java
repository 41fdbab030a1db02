/*
 * Converts ImageScale values to and from integer codes for a token-based reader and writer.
 * Reading takes an int from the injected code reader and switches it onto one constant. Writing
 * turns a constant into an int and passes it to the injected code writer. A null value is written
 * through the sink's own method instead of as a code.
 */
package o;

import com.symbol.zebrahud.ImageScale;

import java.io.IOException;

public final class MotionWidget extends ForwardingListenerDisallowIntercept implements isQueryRefinementEnabled
{
  private getSuggestionRowLayout codeWriter;
  private post owner;
  private JsonFieldIdReader codeReader;
  
  public MotionWidget(post owner, JsonFieldIdReader codeReader, getSuggestionRowLayout codeWriter)
  {
    this.owner = owner;
    this.codeReader = codeReader;
    this.codeWriter = codeWriter;
  }
  
  // Maps a numeric code back to its ImageScale; unknown codes give null
  @Override
  public final Object asBinder(JsonTokenReader dividers)
  {
    // The code reader decides how the int is taken from the token source, so this method only maps
    // values; for example, a code of 21 yields FIT_CENTER.
    switch (this.codeReader.asInterface(dividers))
    {
    case 0: 
      return ImageScale.FIT_XY;
    case 2: 
      return ImageScale.FIT_END;
    case 14: 
      return ImageScale.CENTER_CROP;
    case 21: 
      return ImageScale.FIT_CENTER;
    case 34: 
      return ImageScale.CENTER_INSIDE;
    case 37: 
      return ImageScale.MATRIX;
    case 46: 
      return ImageScale.CENTER;
    case 55: 
      return ImageScale.FIT_START;
    default: 
      return null;
    }
  }
  
  // Writes the numeric code of an ImageScale; unknown values are written as -1
  @Override
  public final void onTransact(setWeightSum sum, Object value)
    throws IOException
  {
    // Null gets its own marker written through the sink and returns early, so it never reaches the
    // code writer.
    if (value == null)
    {
      sum.RemoteActionCompatParcelizer();
      return;
    }
    int code;
    // Compared by identity, which is enough for enum constants; for example, CENTER_CROP becomes
    // 22 and goes to the code writer.
    if (value == ImageScale.CENTER) {
      code = 15;
    } else if (value == ImageScale.FIT_XY) {
      code = 55;
    } else if (value == ImageScale.MATRIX) {
      code = 35;
    } else if (value == ImageScale.CENTER_CROP) {
      code = 22;
    } else if (value == ImageScale.FIT_CENTER) {
      code = 12;
    } else if (value == ImageScale.FIT_START) {
      code = 18;
    } else if (value == ImageScale.FIT_END) {
      code = 32;
    } else if (value == ImageScale.CENTER_INSIDE) {
      code = 19;
    } else {
      code = -1;
    }
    this.codeWriter.asInterface(sum, code);
  }
}
