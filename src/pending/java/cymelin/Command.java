/*
 * Base of a backward-linked chain of encoding commands; each command keeps the one before it and
 * writes its own bits into a BitArray.
 */
package cymelin;

import com.google.zxing.common.BitArray;

public abstract class Command {
    /**
     * Zero-bit command that EncoderState.INITIAL uses as the start of its chain.
     */
    public static final BitsCommand EMPTY = new BitsCommand(null, 0, 0);

    public final Command previous;

    public Command(Command previous) {
        this.previous = previous;
    }

    public abstract void emit(BitArray out, byte[] data);
}
