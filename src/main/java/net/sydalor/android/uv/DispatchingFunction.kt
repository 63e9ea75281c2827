/*
 * Adapts a Kotlin function into an RxJava Function by choosing, per opcode, how to cast the stored
 * delegate. The same opcode also decides whether to call the delegate's invoke directly or to pass
 * the delegate and the input to a static helper on EventTrackerImpl or TriggersProviderImpl. The
 * opcode here only selects the delegate's type and call path; what the value becomes is decided by
 * the delegate, for example by a ConfigValueMapper's own opcode. A delegate whose type does not
 * match the opcode throws ClassCastException on the first apply.
 */
package net.sydalor.android.uv

import com.welredor.android.EventTrackerImpl
import com.welredor.android.TriggersProviderImpl
import io.reactivex.functions.Function
import net.sydalor.android.compose.QueryMapper
import net.sydalor.android.d3.Mapper
import net.sydalor.android.di.CompletableMapper
import net.sydalor.android.s20.ContentsMapper
import net.sydalor.android.sx.BooleanMapper
import net.sydalor.android.t1.ActionMapper
import net.sydalor.android.uw.PublisherMapper
import net.sydalor.android.uw.SingleMapper
import net.sydalor.android.w4.ConfigHolder
import net.sydalor.android.ww.ObservableMapper

public class DispatchingFunction(
    public val delegate: Function1<*, *>,
    public val opcode: Int
) : Function<Any?, Any?> {
    /**
     * Opcodes 2 through 7, 9, 18 and 25 share one path: the input goes to ConfigValueMapper.invoke
     * and its result is returned as is.
     */
    public final override fun apply(input: Any?): Any? {
        when(this.opcode) {
            2 -> {
                return (this.delegate as ConfigValueMapper).invoke(input)
            }
            3 -> {
                return (this.delegate as ConfigValueMapper).invoke(input)
            }
            4 -> {
                return (this.delegate as ConfigValueMapper).invoke(input)
            }
            5 -> {
                return (this.delegate as ConfigValueMapper).invoke(input)
            }
            6 -> {
                return (this.delegate as ConfigValueMapper).invoke(input)
            }
            7 -> {
                return (this.delegate as ConfigValueMapper).invoke(input)
            }
            9 -> {
                return (this.delegate as ConfigValueMapper).invoke(input)
            }
            18 -> {
                return (this.delegate as ConfigValueMapper).invoke(input)
            }
            25 -> {
                return (this.delegate as ConfigValueMapper).invoke(input)
            }
            27 -> {
                return (this.delegate as ConfigHolder).invoke(input)
            }
            28 -> {
                return (this.delegate as ConfigHolder).invoke(input)
            }
            0 -> {
                // Opcodes 0 and 1 hand the BooleanMapper delegate and the input to two different
                // EventTrackerImpl helpers rather than invoking the mapper here.
                return EventTrackerImpl.f(this.delegate as BooleanMapper, input)
            }
            1 -> {
                return EventTrackerImpl.d(this.delegate as BooleanMapper, input)
            }
            8 -> {
                return (this.delegate as ContentsMapper).invoke(input)
            }
            10 -> {
                return (this.delegate as ContentsMapper).invoke(input)
            }
            13 -> {
                return TriggersProviderImpl.r(this.delegate as ContentsMapper,
                    input)
            }
            16 -> {
                return TriggersProviderImpl.i(this.delegate as Mapper, input)
            }
            17 -> {
                return TriggersProviderImpl.c(this.delegate as Mapper, input)
            }
            11 -> {
                // Opcodes 11, 14 and 15 also expect a ConfigValueMapper, but reach it through
                // TriggersProviderImpl helpers instead of the direct invoke used by opcodes 2 to
                // 7.
                return TriggersProviderImpl.C(this.delegate as ConfigValueMapper,
                    input)
            }
            14 -> {
                return TriggersProviderImpl.h(this.delegate as ConfigValueMapper,
                    input)
            }
            15 -> {
                return TriggersProviderImpl.b(this.delegate as ConfigValueMapper,
                    input)
            }
            12 -> {
                return TriggersProviderImpl.t(this.delegate as QueryMapper, input)
            }
            19, 20 -> {
                return (this.delegate as PublisherMapper).invoke(input)
            }
            23, 21 -> {
                return (this.delegate as ActionMapper).invoke(input)
            }
            26, 24 -> {
                return (this.delegate as SingleMapper).invoke(input)
            }
            22 -> {
                return (this.delegate as CompletableMapper).invoke(input)
            }
            else -> {
                // Only opcodes outside 0 to 28 reach this branch, which treats the delegate as an
                // ObservableMapper.
                return (this.delegate as ObservableMapper).invoke(input)
            }
        }
    }
}
