package o

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.renderer.AnnotationArgumentsRenderingPolicy
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions

private object FunctionTypeAnnotationsRendererConfig : (DescriptorRendererOptions) -> Unit {
    override fun invoke(widgetGroup: DescriptorRendererOptions) {
        // Assigns a new list with the current search image appended after the existing children.
        widgetGroup.excludedTypeAnnotationClasses = widgetGroup.excludedTypeAnnotationClasses + listOf(StandardNames.FqNames.extensionFunctionType)
        widgetGroup.annotationArgumentsRenderingPolicy = AnnotationArgumentsRenderingPolicy.ALWAYS_PARENTHESIZED
    }
}
