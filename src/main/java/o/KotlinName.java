package o;

/** A name: a plain identifier or a special one such as "<init>". */
public final class KotlinName {
}
