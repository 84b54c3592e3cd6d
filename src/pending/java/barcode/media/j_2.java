/*
 * Declares fifteen operations: seven no-argument actions, two boolean queries, one Set-returning
 * query and five taking arguments.
 */
package barcode.media;

import java.util.Set;

public interface j_2 {
    void a();

    void b();

    boolean c();

    void d(b_2 value);

    void e();

    void f(p_2 value);

    void g(r_2 value);

    void h();

    Set<qf.c_2> i();

    boolean j();

    void k();

    void l();

    void m(Set<qf.c_2> value);

    void n(Set<? extends i_2> value);

    void o();
}
