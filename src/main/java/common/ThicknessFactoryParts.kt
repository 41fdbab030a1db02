package common

import o.ModelType

// The pieces common.ThicknessFactory builds an element from: a line type (thick or thin, an
// o.ModelType) and a configuration holding the layout.

fun interface ElementFactory {
    fun create(): StyledElement
}

interface WrappingLayout

class ConfigurationBuilder {
    var layout: WrappingLayout? = null

    fun build() = ElementConfiguration(layout)
}

data class ElementConfiguration(val layout: WrappingLayout?)

class StyledElementBuilder {
    var type: ModelType? = null
    var configuration: ElementConfiguration? = null
}

data class StyledElement(val type: ModelType?, val configuration: ElementConfiguration?) {
    companion object {
        @JvmStatic
        fun from(builder: StyledElementBuilder) = StyledElement(builder.type, builder.configuration)
    }
}
