package o;

/** The record types of an Intel HEX line (type byte 00 to 05 in this order); UNKNOWN for any other. */
public enum HexRecordType { DATA, EOF, EXT_SEG, START_SEG, EXT_LIN, START_LIN, UNKNOWN }
