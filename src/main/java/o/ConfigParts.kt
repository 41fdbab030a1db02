package o

/** Settings shared by configuration nodes (o/Node.java). */
class SharedSettings
class SubtypeRegistry
class OverlayTable
class NameTable
class OverrideTable

/** Filters the nodes a configuration node reads. */
interface NodeFilter

/** Makes the values of configuration nodes; DefaultNodeFactory is the one shared by default. */
interface NodeFactory
class DefaultNodeFactory : NodeFactory

/** Features a configuration node can switch (o/Node.java's features mask). */
enum class NodeFeature
