/*
 * A command that writes a fixed bit pattern: the low bitCount bits of value, most significant bit
 * first.
 */
package cymelin;

import com.google.zxing.common.BitArray;

public final class BitsCommand extends Command {
    public final short value, bitCount;

    public BitsCommand(Command previous, int value, int bitCount) {
        super(previous);
        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override
    public final String toString() {
        // Setting bit bitCount before toBinaryString keeps leading zeros, and substring(1) drops
        // that marker bit; value 5 with 4 bits prints <0101>.
        return "<" + Integer.toBinaryString(value & (1 << bitCount) - 1 | 1 << bitCount).substring(1) + '>';
    }

    @Override
    public final void emit(BitArray out, byte[] data) {
        out.appendBits(value, bitCount);
    }
}
