/*
 * Supplies a do-nothing TypeConfiguration in which lookups and preprocessing return null, type
 * handling does nothing and defaults are allowed.
 */
package app

object DefaultTypeConfiguration : TypeConfiguration {
    override fun predefinedTypeOf(descriptor: Descriptor): Any? = null
    override fun preprocess(type: TypeRef): TypeRef? = null
    override fun handleType(type: TypeRef, descriptor: Descriptor) { }
    override fun allowsDefaults(): Boolean = true


    override fun internalNameOf(descriptor: Descriptor): String? = null
    override fun intersectionOf(collections: Collection<TypeRef>): TypeRef {
        // Any intersection reaching this configuration is treated as a broken invariant, and the
        // message lists every type involved.
        throw AssertionError("There should be no intersection type in existing descriptors, but found: ${collections.joinToString()}")
    }

    override fun fullNameOf(descriptor: Descriptor): String? = null
}
