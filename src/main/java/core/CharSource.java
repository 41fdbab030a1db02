/*
 * Read-only text source giving chars, code points, subsequences and index validity checks.
 */
package core;

public interface CharSource {
  int length();
  int codePointAt(int index);
  CharSequence subSequence(int start, int end);
  boolean isValid(int index);
  char charAt(int index);
}
