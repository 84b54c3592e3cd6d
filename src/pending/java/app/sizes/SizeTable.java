/*
 * Holds a fixed table of 48 entries, each pairing an id with outer and inner widths and heights
 * and a Group of Quantity values. Each entry's constructor derives totalCost once from its Group,
 * summing multiplier times (base plus size) over the group's quantities, so the value is settled
 * when the class loads. Group and Quantity are plain holders of final values that feed only that
 * sum and the public fields.
 */
package app.sizes;

public final class SizeTable
{
    /**
     * Ids run from 0x01 to 0x30 without gaps in array order, so the entry with id n sits at index
     * n - 1. The first 24 entries have equal outer width and height; from 0x19 on the two differ.
     */
    public static final SizeTable[] ENTRIES =
    {
        new SizeTable(0x01, 10, 10, 8, 8, new Group(5, new Quantity(1, 3))),
        new SizeTable(0x02, 12, 12, 10, 10, new Group(7, new Quantity(1, 5))),
        new SizeTable(0x03, 14, 14, 12, 12, new Group(10, new Quantity(1, 8))),
        new SizeTable(0x04, 16, 16, 14, 14, new Group(12, new Quantity(1, 12))),
        new SizeTable(0x05, 18, 18, 16, 16, new Group(14, new Quantity(1, 18))),
        new SizeTable(0x06, 20, 20, 18, 18, new Group(18, new Quantity(1, 22))),
        new SizeTable(0x07, 22, 22, 20, 20, new Group(20, new Quantity(1, 30))),
        new SizeTable(0x08, 24, 24, 22, 22, new Group(24, new Quantity(1, 36))),
        new SizeTable(0x09, 26, 26, 24, 24, new Group(28, new Quantity(1, 44))),

        new SizeTable(0x0a, 32, 32, 14, 14, new Group(36, new Quantity(1, 62))),
        new SizeTable(0x0b, 36, 36, 16, 16, new Group(42, new Quantity(1, 86))),
        new SizeTable(0x0c, 40, 40, 18, 18, new Group(48, new Quantity(1, 114))),
        new SizeTable(0x0d, 44, 44, 20, 20, new Group(56, new Quantity(1, 144))),
        new SizeTable(0x0e, 48, 48, 22, 22, new Group(68, new Quantity(1, 174))),

        new SizeTable(0x0f, 52, 52, 24, 24, new Group(42, new Quantity(2, 102))),
        new SizeTable(0x10, 64, 64, 14, 14, new Group(56, new Quantity(2, 140))),
        new SizeTable(0x11, 72, 72, 16, 16, new Group(36, new Quantity(4, 92))),
        new SizeTable(0x12, 80, 80, 18, 18, new Group(48, new Quantity(4, 114))),
        new SizeTable(0x13, 88, 88, 20, 20, new Group(56, new Quantity(4, 144))),
        new SizeTable(0x14, 96, 96, 22, 22, new Group(68, new Quantity(4, 174))),
        new SizeTable(0x15, 104, 104, 24, 24, new Group(56, new Quantity(6, 136))),
        new SizeTable(0x16, 120, 120, 18, 18, new Group(68, new Quantity(6, 175))),
        new SizeTable(0x17, 132, 132, 20, 20, new Group(62, new Quantity(8, 163))),
        new SizeTable(0x18, 144, 144, 22, 22, new Group(new Quantity(8, 156), new Quantity(2, 155))),

        new SizeTable(0x19, 8, 18, 6, 16, new Group(7, new Quantity(1, 5))),
        new SizeTable(0x1a, 8, 32, 6, 14, new Group(11, new Quantity(1, 10))),
        new SizeTable(0x1b, 12, 26, 10, 24, new Group(14, new Quantity(1, 16))),
        new SizeTable(0x1c, 12, 36, 10, 16, new Group(18, new Quantity(1, 22))),
        new SizeTable(0x1d, 16, 36, 14, 16, new Group(24, new Quantity(1, 32))),
        new SizeTable(0x1e, 16, 48, 14, 22, new Group(28, new Quantity(1, 49))),
        new SizeTable(0x1f, 8, 48, 6, 22, new Group(15, new Quantity(1, 18))),
        new SizeTable(0x20, 8, 64, 6, 14, new Group(18, new Quantity(1, 24))),
        new SizeTable(0x21, 8, 80, 6, 18, new Group(22, new Quantity(1, 32))),
        new SizeTable(0x22, 8, 96, 6, 22, new Group(28, new Quantity(1, 38))),
        new SizeTable(0x23, 8, 120, 6, 18, new Group(32, new Quantity(1, 49))),
        new SizeTable(0x24, 8, 144, 6, 22, new Group(36, new Quantity(1, 63))),
        new SizeTable(0x25, 12, 64, 10, 14, new Group(27, new Quantity(1, 43))),
        new SizeTable(0x26, 12, 88, 10, 20, new Group(36, new Quantity(1, 64))),
        new SizeTable(0x27, 16, 64, 14, 14, new Group(36, new Quantity(1, 62))),
        new SizeTable(0x28, 20, 36, 18, 16, new Group(28, new Quantity(1, 44))),
        new SizeTable(0x29, 20, 44, 18, 20, new Group(34, new Quantity(1, 56))),
        new SizeTable(0x2a, 20, 64, 18, 14, new Group(42, new Quantity(1, 84))),
        new SizeTable(0x2b, 22, 48, 20, 22, new Group(38, new Quantity(1, 72))),
        new SizeTable(0x2c, 24, 48, 22, 22, new Group(41, new Quantity(1, 80))),
        new SizeTable(0x2d, 24, 64, 22, 14, new Group(46, new Quantity(1, 108))),
        new SizeTable(0x2e, 26, 40, 24, 18, new Group(38, new Quantity(1, 70))),
        new SizeTable(0x2f, 26, 48, 24, 22, new Group(42, new Quantity(1, 90))),
        new SizeTable(0x30, 26, 64, 24, 14, new Group(50, new Quantity(1, 118)))
    };

    public final int id;
    public final int outerWidth;
    public final int outerHeight;
    public final int innerWidth;
    public final int innerHeight;
    public final Group group;
    /**
     * Derived in the constructor from group, never passed in.
     */
    public final int totalCost;

    public SizeTable(int id, int outerWidth, int outerHeight, int innerWidth, int innerHeight, Group group)
    {
        this.id = id;
        this.outerWidth = outerWidth;
        this.outerHeight = outerHeight;
        this.innerWidth = innerWidth;
        this.innerHeight = innerHeight;
        this.group = group;

        int totalCost = 0;
        // Example for 0x18: 8 × (62 + 156) + 2 × (62 + 155) = 1744 + 434 = 2178; for 0x01: 1 × (5
        // + 3) = 8; for 0x11: 4 × (36 + 92) = 512. Both Group constructors build a non-empty
        // array, so the loop always adds at least one term.
        for (Quantity quantity : group.quantities)
        {
            totalCost += quantity.multiplier * (group.base + quantity.size);
        }
        this.totalCost = totalCost;
    }

    @Override
    public final String toString()
    {
        // Prints the id in decimal, so entry 0x0a shows as "10".
        return String.valueOf(this.id);
    }

    /**
     * One term of a Group; in totalCost, multiplier scales the sum of the group's base and this
     * size.
     */
    public static final class Quantity
    {
        public final int multiplier;
        public final int size;

        public Quantity(int multiplier, int size)
        {
            this.multiplier = multiplier;
            this.size = size;
        }
    }
    public static final class Group
    {
        public final int base;
        public final Quantity[] quantities;

        /**
         * Wraps the single quantity in a one-element array with the base given.
         */
        public Group(int base, Quantity quantity)
        {
            this.base = base;
            this.quantities = new Quantity[] {quantity};
        }

        /**
         * Only entry 0x18 uses this form, so it is the one entry with two quantities.
         */
        public Group(Quantity quantity1, Quantity quantity2)
        {
            // A group built from two quantities always uses a base of 62
            final int base = 62;

            this.base = base;
            this.quantities = new Quantity[] {quantity1, quantity2};
        }
    }
}
