/*
 * An Element that also exposes the underlying Element it wraps.
 */
package core;

public interface ElementWrapper extends Element {
  Element getWrapped();
}
