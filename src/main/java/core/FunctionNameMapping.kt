/*
 * Answers name questions against FunctionNameTables: plain name lookups hit the known-name set and
 * name map directly, while function checks first derive a signature with Signatures.signatureOf
 * and match it against the signature table or the removeAt signature.
 */
package core

object FunctionNameMapping : FunctionNameTables() {
    @JvmStatic
    fun isKnownName(name: Identifier): Boolean {
        return FunctionNameTables.knownNames().contains(name)
    }

    @JvmStatic
    fun namesFor(name: Identifier): List<Identifier> {
        // A name with no map entry yields an empty list, never null.
        val list = FunctionNameTables.namesByName().get(name) as List<Identifier>?
        return list ?: emptyList<Identifier>()
    }

    @JvmStatic
    fun mappedNameOf(function: FunctionEntry): Identifier? {
        val namesBySignature = FunctionNameTables.namesBySignature()
        val key = Signatures.signatureOf(function as CallableEntry)
        // Without a signature there is no key to look up.
        if (key == null) {
            return null
        }
        return namesBySignature.get(key) as Identifier?
    }

    @JvmStatic
    fun isRemoveAt(function: FunctionEntry): Boolean {
        val name = function.name().text
        if (name == null) {
            // Reports the missing name; the comparison below then fails.
            Identifier.reportNull(1)
        }
        if (name != "removeAt") {
            return false
        }
        // The name already matched, so the signature alone decides.
        return Signatures.signatureOf(function as CallableEntry) == FunctionNameTables.removeAtSignature().signature
    }

    @JvmStatic
    fun hasMappedName(function: FunctionEntry): Boolean {
        return MemberChecks.isEligible(function as MemberEntry) && Overrides.findFirst(function as OverridableEntry) {
            val namesBySignature = FunctionNameTables.namesBySignature()
            val key = Signatures.signatureOf(it as CallableEntry)
            namesBySignature.containsKey(key)
        } != null
    }
}
