/*
 * Supplies, through b, a serializer for SubjectColor built from its qualified name and all its
 * enum constants. INSTANCE is the shared holder, constructed with arity 0.
 */
package app.torlatix.models;

import app.util.AppUtils;

public final class SubjectColorSerializer extends tf.j_2 implements sf.a_2 {
    public static final SubjectColorSerializer INSTANCE = new SubjectColorSerializer(0);
    
    @Override
    public final Object b() {
        return AppUtils.createEnumSerializer("com.valmevel.torlatix.models.SubjectColor", SubjectColor.values());
    }
    
    public SubjectColorSerializer(int arity) {
            super(arity);
    }
}
