package o

/** What a ParseNode prints as (its toString). */
interface ChainHead

/** Compares ParseNodes in ParseNode.matches. */
interface NodeComparator

/** The graph a ParseNode belongs to. */
interface NodeGraph

/** Receives the nodes a match binds. */
interface NodeSink
