/*
 * Holds one shared constant, a Set of two qf.c_2 values built from kotlin.internal names.
 */
package barcode.media;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class m_2 {
    public static final Set<qf.c_2> a = SetsKt.setOf(new qf.c_2[]{new qf.c_2("kotlin.internal.NoInfer"), new qf.c_2("kotlin.internal.Exact")});
}
