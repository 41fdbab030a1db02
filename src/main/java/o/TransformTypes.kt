package o

/** Types of o/ListTransformer.java, whose transforms return their argument unchanged. */
interface TransformContext
interface TransformTarget<T>
interface getLauncher
