package app

// The providers app.Providers registers, each found by its name.
class ConfigurableProvider : Named {
    override fun name(): String = "configurable"
}

class BasicProvider : Named {
    override fun name(): String = "basic"
}

class StandardProvider : Named {
    override fun name(): String = "standard"
}
