package o

/** A type that offers a shared char array; EmptyCharArray gives the empty one. */
interface CharArraySource
