/*
 * Works out once, at construction, which Java argument slots hold Kotlin parameters and which of
 * them need an unbox method, and checks the slot count against the Java member. call then copies
 * the arguments, unboxes within that range, calls the delegate and boxes the result when the
 * return type has a box method.
 */
package o

import java.lang.reflect.Member
import java.lang.reflect.Method

/**
 * Wraps a [MemberCaller]: arguments of value-class types are unboxed before the call
 * and the result is boxed afterwards.
 */
internal class ReflectionCaller<out M : Member>(
    descriptor: CallableInfo,
    private val delegate: MemberCaller<M>,
    private val hasDefaults: Boolean
) : MemberCaller<M> by delegate {

    /**
     * Built eagerly from the descriptor, which is used nowhere else, so call only reads the cached
     * range and methods.
     */
    private val state = run {
        val returnClass = InlineClassSupport.toJavaClass(
            descriptor.returnType()!!.typeConstructor().declaration() as DeclarationInfo?
        )
        val boxMethod = if (returnClass != null) InlineClassSupport.boxMethod(returnClass, descriptor) else null
        if (ValueClassChecks.isUnboxedValueGetter(descriptor)) {
            // no argument needs unboxing here
            CallerState(IntRange.EMPTY, arrayOfNulls(0), boxMethod)
        } else {
            // position of the first Kotlin parameter among the Java arguments
            val first = when {
                // -1 means the first Kotlin parameter is already bound and has no Java slot. A
                // bound static call with a receiver and two parameters has three Kotlin types and
                // two Java arguments, and range 0..1 maps to Kotlin indices 1 and 2.
                delegate is CallerKinds.MethodCaller.BoundStatic -> -1
                descriptor is ConstructorInfo -> if (delegate is BoundReceiverCaller) -1 else 0
                // A dispatch receiver takes Java slot 0 and moves the parameters to 1, except in a
                // value class, where the receiver is itself added as a Kotlin parameter type at
                // slot 0.
                descriptor.dispatchReceiver() != null && delegate !is BoundReceiverCaller ->
                    if (ValueClassChecks.isValueClass(descriptor.containingDeclaration())) 0 else 1
                else -> 0
            }
            // The two default-argument extras and the suspend continuation sit after the Kotlin
            // parameters, outside the range, so they pass through unchanged.
            val defaultsCount = if (hasDefaults) 2 else 0
            val suspendCount = if (descriptor is FunctionInfo && descriptor.isSuspend()) 1 else 0
            val kotlinParameterTypes = arrayListOf<TypeInfo>()
            descriptor.extensionReceiver()?.type()?.let { kotlinParameterTypes.add(it) }
                ?: when (descriptor) {
                    is ConstructorInfo -> {
                        val constructedClass = descriptor.constructedClass()
                        // an inner class constructor also takes its outer instance
                        if (constructedClass.isInner()) {
                            val classDescriptor = constructedClass.containingDeclaration()
                                ?: throw NullPointerException("null cannot be cast to non-null type org.jetbrains.kotlin.descriptors.ClassDescriptor")
                            kotlinParameterTypes.add((classDescriptor as ClassInfo)
                                .defaultType())
                        }
                    }
                    else -> {
                        val classDescriptor = descriptor.containingDeclaration()
                        if (classDescriptor is ClassInfo &&
                            ValueClassChecks.isValueClass(classDescriptor)) {
                            kotlinParameterTypes.add(classDescriptor.defaultType())
                        }
                    }
                }
            descriptor.valueParameters().forEach { kotlinParameterTypes.add(it.type()) }

            val expectedArgsSize = kotlinParameterTypes.size + first + (defaultsCount + suspendCount)

            // A mismatch throws here rather than letting call unbox the wrong slots.
            if (parameterTypes().size != expectedArgsSize) {
                throw ReflectionCallError(
                    "Inconsistent number of parameters in the descriptor and Java reflection object: " +
                            "${parameterTypes().size} != $expectedArgsSize" +
                            "\nCalling: $descriptor" +
                            "\nParameter types: ${delegate.parameterTypes()})" +
                            "\nDefault: $hasDefaults"
                )
            }

            // maxOf keeps the start at 0 when first is -1.
            val range = maxOf(first, 0) until kotlinParameterTypes.size + first
            CallerState(
                range,
                Array(expectedArgsSize) {
                    // Only slots in the range can get an unbox method, chosen by the value-class
                    // type at index it - first.
                    if (range.first <= it && it <= range.last) {
                        val parameterClass = InlineClassSupport.toJavaClass(
                            kotlinParameterTypes[it - first].typeConstructor().declaration() as DeclarationInfo?
                        )
                        if (parameterClass != null) {
                            InlineClassSupport.unboxMethod(parameterClass, descriptor)
                        } else null
                    } else null
                },
                boxMethod
            )
        }
    }

    override fun call(args: Array<Any?>): Any? {
        val range = state.range
        val unboxParameters = state.unboxParameters
        val boxMethod = state.boxMethod
        // Copied so the caller's array is not changed when slots are replaced with unboxed values.
        val args = args.copyOf()
        for (i in range) {
            val unboxMethod = unboxParameters[i]
            val arg = args[i]
            args[i] = if (unboxMethod != null) {
                // A null argument is not unboxed; it is replaced by DefaultValues.forType of the
                // unbox method's return type.
                if (arg != null) unboxMethod.invoke(arg) else DefaultValues.forType(unboxMethod.returnType)
            } else arg
        }
        var result = delegate.call(args)
        if (boxMethod != null) {
            // The box method is static, hence the null receiver; if it returns null, the
            // delegate's unboxed result is returned as it is.
            result = boxMethod.invoke(null, result) ?: return result
        }
        return result
    }

    private class CallerState(
        val range: IntRange,
        val unboxParameters: Array<Method?>,
        val boxMethod: Method?
    )
}
