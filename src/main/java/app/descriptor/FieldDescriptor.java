/*
 * Pairs a field name with a map of properties, comparing and hashing by both. Two descriptors with
 * equal names and equal maps are therefore interchangeable as keys. empty gives a descriptor with
 * an immutable empty map, while ofName starts a FieldDescriptorBuilder for the name.
 */
package app.descriptor;

import java.util.Collections;
import java.util.Map;

import builders.FieldDescriptorBuilder;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    /**
     * The map is stored as given, so later changes to it alter this descriptor's equality and
     * hash.
     */
    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static final FieldDescriptorBuilder ofName(String name) {
        return new FieldDescriptorBuilder(name, 1);
    }

    public static final FieldDescriptor empty(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof FieldDescriptor) {
            FieldDescriptor descriptor = (FieldDescriptor) other;
            if (this.name.equals(descriptor.name) && this.properties.equals(descriptor.properties)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        return this.properties.hashCode() + this.name.hashCode() * 31;
    }

    @Override
    public String toString() {
        // Only the map's values are printed, not its keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + '}';
    }
}
