/*
 * Immutable search state for an encoder that picks commands by bit cost. Each state holds the
 * command chain so far, the current mode, the length of a pending byte run not yet made into a
 * CopyCommand, and the total cost in bits. The with methods return new states that add
 * mode-transition bits, literal bytes, fixed values or distance codes. fitsWithin compares two
 * states so that one can be dropped in favour of the other.
 */
package cymelin;

public final class EncoderState {
    public static final EncoderState INITIAL = new EncoderState(Command.EMPTY, 0, 0, 0);

    public final Command previous;
    public final int mode, length, tailBits;
    public final int bitCost;

    public EncoderState(Command previous, int mode, int length, int bitCost) {
        this.previous = previous;
        this.mode = mode;
        this.length = length;
        this.bitCost = bitCost;
        // tailBits is the header cost of the pending run, matching CopyCommand: 10 bits for 1 to
        // 31 bytes, 20 for 32 to 62, and 21 above 62.
        this.tailBits = length > 62 ? 21 : length > 31 ? 20 : length > 0 ? 10 : 0;
    }

    public final EncoderState withLiteral(int literal) {
        int m = mode;
        Command p = previous;
        int c = bitCost;
        // A literal from mode 4 or 2 first switches to mode 0. Each TRANSITIONS entry packs the
        // bit count in its high 16 bits and the pattern in its low 16 bits.
        if (m == 4 || m == 2) {
            m = 0;
            int t = CodeTables.TRANSITIONS[mode][m];
            int tc = t >> 16;
            p = new BitsCommand(p, t & 0xffff, tc);
            c += tc;
        }

        // Byte cost is 8 bits, plus 10 header bits for the 1st and 32nd byte. The 63rd byte adds 1
        // bit because the two 5+5 headers become one 5+16 header.
        int li = length == 0 || length == 31 ? 18 : length == 62 ? 9 : 8;
        EncoderState n = new EncoderState(p, m, length + 1, c + li);
        int len = n.length;
        // the pending byte run is flushed once it reaches its maximum length
        return len == 1050 + 1028 ? n.withCopy(literal + 1) : n;
    }

    public final EncoderState withCopy(int to) {
        // With no pending run there is nothing to flush, so the same state is returned.
        if (length == 0) {
            return this;
        }
        // to is the index just past the run, so a 5-byte run flushed at index 12 copies bytes 7 to
        // 11.
        int from = to - length;
        return new EncoderState(new CopyCommand(previous, from, length), mode, 0, bitCost);
    }

    // true if this state can reach the other state's position at no more than its cost
    public final boolean fitsWithin(EncoderState other) {
        // The cost counts switching into the other mode. If this run is shorter, it adds the
        // header bits needed to grow to the other's length. If this run is longer and the other
        // has a run, it adds 10 bits.
        int b = CodeTables.TRANSITIONS[mode][other.mode] >> 16;
        int c = bitCost + b;
        if (length < other.length) {
            c += other.tailBits - tailBits;
        } else if (length > other.length && other.length > 0) {
            c += 10;
        }
        return c <= other.bitCost;
    }

    public final EncoderState withBits(int mode, int value) {
        Command p = previous;
        int c = bitCost;

        // Transition bits are added only when the mode actually changes.
        if (mode != this.mode) {
            int t = CodeTables.TRANSITIONS[this.mode][mode];
            int tc = t >> 16;
            p = new BitsCommand(p, t & 0xffff, tc);
            c += tc;
        }

        // Values take 4 bits in mode 2 and 5 bits in every other mode.
        int b = mode == 2 ? 4 : 5;
        return new EncoderState(new BitsCommand(p, value, b), mode, 0, c + b);
    }

    public final EncoderState withDistanceCode(int distanceCode, int preciseBits) {
        int b = mode == 2 ? 4 : 5;
        Command p = previous;
        int c = bitCost + b;

        // The code comes from the per-mode table at the mode's width and is followed by 5 precise
        // bits, so mode 2 costs 9 bits and the other modes cost 10.
        p = new BitsCommand(p, CodeTables.DISTANCE_CODES[mode][distanceCode], b);
        p = new BitsCommand(p, preciseBits, 5);
        return new EncoderState(p, mode, 0, c + 5);
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d", CodeTables.MODE_NAMES[mode], bitCost, length);
    }
}
