/*
 * Adapts one stored target to two callbacks and casts it to the type each callback needs, so an
 * instance works only for the callback that matches its target's type.
 */
package com.applovin.exoplayer2.i;

import android.os.Bundle;

import bundles.BundleReceiver;

import forwarding.BundleForwarder;

import net.elvalia.qrscanner.scanner.ScanHandler;

public final class p_2 implements com.applovin.exoplayer2.c.i_2.a_2, ScanHandler.Listener, BundleReceiver {

    public final Object target;

    public p_2(Object target) {
        this.target = target;
    }

    @Override
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        ((d_2) target).a((k_2) buffer);

    }

    @Override
    public void receive(Bundle params) {
        ((BundleForwarder) target).receiver.receive(params);
    }
}
