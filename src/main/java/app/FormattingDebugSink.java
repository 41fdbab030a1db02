/*
 * Logging sink that builds tags pointing to the call site and pretty-prints JSON messages.
 * createTag formats the stack element as file, line, the default tag with the bare file name
 * removed, and the method. log trims each message and re-indents it when it parses as a JSON
 * object, then hands it to the parent sink.
 */
package app;

import java.util.Arrays;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;
import o.NullChecks;

import org.json.JSONException;
import org.json.JSONObject;

public class FormattingDebugSink extends Logging.DebugSink {
  @Override
  public final String createTag(StackTraceElement element) {
    // The args array is filled in order: file name, line number, stripped tag and method name.
    // This order matches the format string below.
    NullChecks.checkParameter(element, "");
    StringCompanionObject companion = StringCompanionObject.INSTANCE;
    Object[] args = new Object[4];
    args[0] = element.getFileName();
    args[1] = element.getLineNumber();
    String tag = super.createTag(element);
    if (tag != null) {
      // drop the file extension and remove the file name from the default tag
      String fileName = element.getFileName();
      NullChecks.checkExpression(fileName, "");
      int length = fileName.length();
      // Cuts the file name at its first dot. For example, Main.Activity.kt becomes Main and
      // MainActivity.kt becomes MainActivity.
      for (int k = 0; k < length; k++) {
        if (fileName.charAt(k) == '.') {
          fileName = fileName.substring(0, k);
          NullChecks.checkExpression(fileName, "");
          break;
        }
      }
      NullChecks.checkParameter((Object)tag, "");
      NullChecks.checkParameter((Object)fileName, "");
      NullChecks.checkParameter((Object)"", "");
      CharSequence charSequence1 = (CharSequence)tag;
      // Finds the first case-sensitive occurrence of the bare file name in the tag and cuts it
      // out. Only the first occurrence is removed. For example, a tag MainActivityHelper with file
      // name MainActivity becomes Helper.
      int start = StringsKt.indexOf(charSequence1, fileName, 0, false);
      if (start >= 0) {
        int end = fileName.length() + start;
        CharSequence charSequence2 = (CharSequence)"";
        NullChecks.checkParameter(charSequence1, "");
        NullChecks.checkParameter(charSequence2, "");
        if (end < start) {
          StringBuilder stringBuilder = new StringBuilder("End index (").append(end).append(") is less than start index (").append(start).append(").");
          throw new IndexOutOfBoundsException(stringBuilder.toString());
        }
        StringBuilder stringBuilder1 = new StringBuilder();
        stringBuilder1.append(charSequence1, 0, start);
        NullChecks.checkExpression(stringBuilder1, "");
        stringBuilder1.append(charSequence2);
        // Joins the text before the match with the text after it, which removes the matched span.
        stringBuilder1.append(charSequence1, end, charSequence1.length());
        NullChecks.checkExpression(stringBuilder1, "");
        tag = ((CharSequence)stringBuilder1).toString();
      }
    } else {
      // If the parent returns no tag, the null value is kept, and String.format prints it as
      // "null".
      tag = null;
    }
    args[2] = tag;
    args[3] = element.getMethodName();
    String result = String.format("(%s:%d) %s.%s()", Arrays.copyOf(args, 4));
    NullChecks.checkExpression(result, "");
    return result;
  }
  
  @Override
  public void log(int priority, String tag, String message, Throwable throwable) {
    NullChecks.checkParameter((Object)message, "");
    // The message is always trimmed, even when it is not JSON.
    String str1 = StringsKt.trim((CharSequence)message).toString();
    if (StringsKt.startsWith(str1, "{", false) && StringsKt.endsWith(str1, "}", false)) {
      try {
        // Parses the untrimmed message and re-indents it with three spaces per level. If the text
        // only looks like an object but fails to parse, the JSONException is swallowed and the
        // trimmed text is logged instead.
        String str2 = new JSONObject(message).toString(3);
        NullChecks.checkExpression(str2, "");
        str1 = str2;
      } catch (JSONException jSONException) {}
    } 
    super.log(priority, tag, str1, throwable);
  }
}
