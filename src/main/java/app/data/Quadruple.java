/*
 * A value holder for four elements with field-by-field equals, hashCode and toString. It can be
 * built directly from four Integers, or by QuadrupleSerializer through the constructor that takes
 * a bitmask of decoded fields. A static block creates the companion serializer factory and a
 * descriptor whose four element names match the field names. The descriptor is named under a
 * different package than this class.
 */
package app.data;

import ng.p0_2;

import app.util.AppUtils;

/**
 *
 * An encapsulation of a quadruple of generic elements.
 *
 */
public final class Quadruple<T, K, L, M> {
    public static final QuadrupleSerializerFactory Companion;
    public static final p0_2 DESCRIPTOR;
    /**
     * The fields are typed Object even though the class is generic, so readers must cast. The
     * public four-argument constructor only ever stores Integers.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object forth;

    public Quadruple(Integer first, Integer second, Integer third, Integer forth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.forth = forth;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Quadruple)) return false;
        Quadruple quadruple = (Quadruple) obj;

        // Compares the four fields pairwise in order with hf.z_2.g and stops at the first
        // mismatch. Because the class is final, instanceof only admits other Quadruples.
        return hf.z_2.g(this.first, quadruple.first) && hf.z_2.g(this.second, quadruple.second) && hf.z_2.g(this.third, quadruple.third) && hf.z_2.g(this.forth, quadruple.forth);
    }

    @Override
    public int hashCode() {
        Object t = this.first;
        int i = 0;
        // Combines the fields as ((h1*31 + h2)*31 + h3)*31 + h4, with null counting as 0. For
        // example, Integers 1, 2, 3, 4 give ((31+2)*31+3)*31+4 = 31810.
        int hashCode = (t == null ? 0 : t.hashCode()) * 31;

        Object k = this.second;
        int hashCode2 = (hashCode + (k == null ? 0 : k.hashCode())) * 31;

        Object l = this.third;
        int hashCode3 = (hashCode2 + (l == null ? 0 : l.hashCode())) * 31;

        Object m = this.forth;
        return hashCode3 + (m != null ? m.hashCode() : i);
    }

    @Override
    public String toString() {
        return "Quadruple(first=" + this.first + ", second=" + this.second + ", third=" + this.third + ", forth=" + this.forth + ")";
    }

    static {
        Companion = new QuadrupleSerializerFactory();

        // The element names and their order 0 to 3 must match the indices QuadrupleSerializer uses
        // when writing and reading, and the spelling "forth" is part of that contract.
        p0_2 descriptor = new p0_2("com.valmevel.torlatix.utilities.Quadruple", null, 4);
        descriptor.l("first", false);
        descriptor.l("second", false);
        descriptor.l("third", false);
        descriptor.l("forth", false);
        DESCRIPTOR = descriptor;
    }

    // Constructor used by the generated serializer; all four fields must be present.
    public Quadruple(int seen, Object first, Object second, Object third, Object forth) {
        // Bits 1, 2, 4 and 8 mark first, second, third and forth as decoded, so 15 means all four
        // were seen. For example, seen = 7 (forth missing) goes to throwMissingFields.
        if ((seen & 15) != 15) {
            AppUtils.throwMissingFields(seen, 15, DESCRIPTOR);
            // If throwMissingFields ever returns, throw null still stops construction by throwing
            // a NullPointerException.
            throw null;
        }
        this.first = first;
        this.second = second;
        this.third = third;
        this.forth = forth;
    }

}
