/*
 * Gathers arrays of attribute resource ids for custom views and settings rows, all public static
 * fields with no behaviour. DRAWER_ITEM and IMAGE_SCALE_VIEW are the same array objects as
 * sevenAttrIds and thirdAttrIds, not copies, so writing into one changes the other.
 */
package app.widget;

public abstract class StyleableAttrs {
    public static final int[] firstAttrIds = {2130968754};
    public static final int[] secondAttrIds = {2130969056};
    /**
     * Order matters, because each attribute's position here is its index in the styled attributes
     * read with this array. DRAWER_ITEM shares this array.
     */
    public static final int[] sevenAttrIds = {16843087, 16843088, 16843161, 16843990, 16843991, 2130772770, 2130773051};
    public static final int[] fiveAttrIds = {2130968739, 2130968740, 2130968741, 2130968742, 2130968755};
    /**
     * Shared with IMAGE_SCALE_VIEW.
     */
    public static final int[] thirdAttrIds = {2130772827};
    /** The settings rows' attributes: ButtonPreference's text, ChipListPreference's labels, ImageButtonPreference's five. */
    public static final int[] buttonPreference = com.valmevel.torlatix.R.styleable.ButtonPreference;
    public static final int[] chipListPreference = com.valmevel.torlatix.R.styleable.ChipListPreference;
    public static final int[] imageButtonPreference = com.valmevel.torlatix.R.styleable.ImageButtonPreference;
    public static final int[] largeAttrIds = {16842766, 16842901, 16842904, 16842906, 16843087, 16843088, 16843091, 16843099,
            16843104, 16843121, 16843161, 16843233, 16843296, 16843990, 16843991, 2130772396, 2130772405, 2130772407,
            2130772428, 2130772557, 2130773040, 2130773041, 2130773042, 2130773043, 2130773044, 2130773253, 2130773350};

    /** DrawerItem's attributes: text, hint, drawable, drawableTint, drawableTintMode, loading, selected. */
    public static final int[] DRAWER_ITEM = sevenAttrIds;
    /** ImageScaleView's alignment attribute. */
    public static final int[] IMAGE_SCALE_VIEW = thirdAttrIds;
}
