/*
 * Wraps a reflected method as a MemberCaller in two styles. InstanceMethod calls it on a receiver
 * fixed at construction, and ReceiverMethod takes the receiver as the first argument. Both check
 * arguments through MemberCaller.Defaults before invoking.
 */
package app

import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type

public sealed class MethodHandler private constructor(
    private val method: Method,
    private val parameterTypes: List<Type>
) : MemberCaller {
    /**
     * This is the raw Class from reflection, not the generic type.
     */
    private val returnType: Type = method.returnType

    public override fun getParameterTypes(): List<Type> {
        return parameterTypes
    }

    public override fun getReturnType(): Type {
        return returnType
    }

    /**
     * A null self works only for static methods. Exceptions thrown by the method arrive wrapped in
     * InvocationTargetException.
     */
    protected fun invokeMethod(self: Any?, contentValues: Array<out Any?>): Any? {
        return method.invoke(self, *contentValues)
    }

    public override fun getMember(): Member? {
        return null
    }


    // Calls the method on a receiver fixed at construction.
    public class InstanceMethod(method: Method, private val receiver: Any?) : MethodHandler(method, method.parameterTypes.toList()), BoundMemberCaller {
        public override fun call(args: Array<out Any?>): Any? {
            MemberCaller.Defaults.checkArguments(this, args)
            return invokeMethod(receiver, args)
        }
    }

    // The first argument is the receiver; the remaining ones are passed to the method.
    public class ReceiverMethod(method: Method) : MethodHandler(method, listOf(method.declaringClass) + method.parameterTypes) {
        /**
         * For foo(int) declared in C, the types are [C, int], and call(arrayOf(c, 5)) runs
         * c.foo(5). A single-element array passes no arguments.
         */
        public override fun call(args: Array<out Any?>): Any? {
            MemberCaller.Defaults.checkArguments(this, args)
            val instance = args[0]
            return invokeMethod(instance, if (args.size <= 1) emptyArray<Any?>() else args.copyOfRange(1, args.size))
        }
    }
}
