package annotations

import af.d0_2
import jf.s_2
import kotlin.jvm.internal.Ref

// Sets the flag once a visited class id equals d0_2.b
class FlagVisitor(private val found: Ref.BooleanRef) : s_2.c_2 {
    override fun b(classId: qf.b_2, source: xe.b_2): s_2.a_2? {
        // The flag is only ever set here, never cleared, so one match anywhere keeps it true.
        if (classId == d0_2.b) {
            found.element = true
        }
        return null
    }

    override fun a() {}
}
