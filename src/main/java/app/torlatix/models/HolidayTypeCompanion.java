/*
 * Returns the HolidayType serializer, read from the lazy value that HolidayType holds.
 */
package app.torlatix.models;

public final class HolidayTypeCompanion {
    public final kg.b_2 serializer() {
        return (kg.b_2) HolidayType.serializerLazy.getValue();
    }
}
