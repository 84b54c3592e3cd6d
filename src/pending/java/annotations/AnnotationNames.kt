/*
 * Builds a set of six e0_2 values mapped through qf.b_2::l, plus one separately mapped value.
 */
package annotations

import af.e0_2

object AnnotationNames {
    val annotationNames: Set<qf.b_2> = listOf(
        e0_2.a,
        e0_2.h,
        e0_2.i,
        e0_2.c,
        e0_2.d,
        e0_2.f
    ).mapTo(mutableSetOf(), qf.b_2::l)

    val repeatableAnnotation: qf.b_2 = qf.b_2.l(e0_2.g)
}
