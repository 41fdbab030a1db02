/*
 * Abstract list node whose read always returns ChannelSymbols.asInterface; emit returns null
 * unless a subclass overrides it.
 */
package o;

import kotlin.Unit;

public abstract class BaseEventSource<E>extends LockFreeListNode implements updateConstraintSetInMotionScene<E>{
    @Override
    public final Object read(){
        return ChannelSymbols.asInterface;
    }
    public abstract void bind(setTouchAnchorLocation<?>program);
    public OneArgFunction<Throwable, Unit>emit(E e){return null;}

}
