/*
 * The b method builds an enum serializer over ActionType.values() under the CustomAction serial
 * name. INSTANCE passes arity 0 to the tf.j_2 superclass.
 */
package app.torlatix.models;

import app.util.AppUtils;

public final class CustomActionValues extends tf.j_2 implements sf.a_2
    {
        public static final CustomActionValues INSTANCE = new CustomActionValues(0);

        @Override
        public final Object b() {
            return AppUtils.createEnumSerializer(
                    "com.valmevel.torlatix.models.CustomAction",
                    ActionType.values()
            );
        }

        public CustomActionValues(int arity) {
            super(arity);
        }
    }
