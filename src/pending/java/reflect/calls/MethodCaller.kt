package reflect.calls

import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type

abstract class MethodCaller(
    val method: Method,
    override val parameterTypes: List<Type>
) : Caller {
    override val returnType: Class<*> = method.returnType
    override val member: Member? = null

    /**
     * Calls [method] on a receiver object that is known in advance.
     */
    class BoundMethodCaller(
        private val boundReceiver: Any?,
        unboxMethod: Method
    ) : MethodCaller(unboxMethod, emptyList()), BoundCaller {
        override fun call(args: Array<Any?>): Any? {
            checkArguments(args)
            // The receiver is fixed at construction, so every element of args is passed to the
            // method as an argument.
            return method.invoke(boundReceiver, *args)
        }
    }

    /**
     * Calls [method] with the receiver object passed as the first argument to `call`.
     */
    class ReceiverArgCaller(unboxMethod: Method) : MethodCaller(
        unboxMethod,
        parameterTypes = listOf(unboxMethod.declaringClass)
    ) {
        override fun call(args: Array<Any?>): Any? {
            checkArguments(args)
            // The first element is the receiver and is not forwarded; the rest become the method
            // arguments. A one-element array invokes the method with none.
            return method.invoke(args[0], *args.copyOfRange(1, args.size))
        }
    }
}
