/*
 * Holds one shared int-typed property key used to set legend widths.
 */
package app.calendar;

import property.AttributeKey;

public abstract class LegendWidth {
    public static final AttributeKey legendWidthProperty = new AttributeKey(int.class, 17);
}
