/*
 * Emits the bytes data[start] to data[start+length-1], 8 bits each, preceded by run headers whose
 * layout depends on the run length.
 */
package cymelin;

import com.google.zxing.common.BitArray;

public final class CopyCommand extends Command {
    public final int start, length;

    public CopyCommand(Command previous, int start, int length) {
        super(previous);
        this.start = start;
        this.length = length;
    }

    @Override
    public final void emit(BitArray out, byte[] data) {
        for (int i = 0; i < length; i++) {
            // a run header goes before the first byte, and again before the 32nd byte of runs up to 62 bytes
            if (i == 0 || i == 31 && length <= 62) {
                out.appendBits(31, 5);
                // For length 70 there is one header: 31 in 5 bits, then 39 in 16 bits. For length
                // 40 the header before byte 0 holds 31, and the header before byte 31 holds 9,
                // each in 5 bits after the 31 marker.
                if (length > 31 + 31) {
                    out.appendBits(length - 31, 16);
                } else if (i == 0) {
                    out.appendBits(Math.min(length, 31), 5);
                } else {
                    out.appendBits(length - 31, 5);
                }
            }
            out.appendBits(data[start + i], 8);
        }
    }

    @Override
    public final String toString() {
        // The range is inclusive, so start 3 and length 4 print <3::6>.
        return "<" + start + "::" + (start + length - 1) + '>';
    }
}
