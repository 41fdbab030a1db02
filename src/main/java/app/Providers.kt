package app

object Providers {
    val registry: Registry<Provider> =
        Registry<Provider>().apply {
            register(ConfigurableProvider())
            register(BasicProvider())
            register(StandardProvider())
        }

    @JvmStatic
    fun find(name: String): Provider? =
        registry.find { it.name() == name }
}
