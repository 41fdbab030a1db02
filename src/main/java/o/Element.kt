package o

/** An element of a Measurer's set (o/ElementSource.java). */
interface Element

interface Measurer
