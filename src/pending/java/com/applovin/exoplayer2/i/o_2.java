/*
 * Forwards each released output buffer to c_2.a, casting the stored target to c_2 and the buffer
 * to k_2.
 */
package com.applovin.exoplayer2.i;

import callbacks.Callback;

public final class o_2 implements com.applovin.exoplayer2.c.i_2.a_2, Callback {

    public final Object target;

    public o_2(Object target) {
        this.target = target;
    }

    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        c_2.a((c_2) this.target, (k_2) buffer);
    }
}
