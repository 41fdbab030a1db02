/*
 * Builds one registry of three providers on first access and looks providers up by matching
 * name().
 */
package app

object Providers {
    val registry: Registry<Named> =
        Registry<Named>().apply {
            register(ConfigurableProvider())
            register(BasicProvider())
            register(StandardProvider())
        }

    @JvmStatic
    fun find(name: String): Named? =
        registry.find { it.name() == name }
}
