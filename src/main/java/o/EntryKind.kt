package o

/** The kind of an entry; entries compare their kinds by identity only. */
interface EntryKind
