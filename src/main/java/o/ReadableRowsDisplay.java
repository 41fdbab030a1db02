/*
 * Declares screen operations for showing a title and text, optionally with detail or string-pair
 * rows.
 */
package o;

import android.util.Pair;

import java.util.ArrayList;

public interface ReadableRowsDisplay {
void showText(String title, String text, String detail);
void showRows(String title, String text, String detail, ArrayList<Pair<String, String>> list);
void showText(String title, String text);
}
