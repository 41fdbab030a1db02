package o

/** A unit of a device that an update addresses. */
interface FunctionalUnit
