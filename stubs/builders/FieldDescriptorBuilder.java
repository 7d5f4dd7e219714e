package builders;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in: Firebase encoders' FieldDescriptor.Builder (not served here) under the name
 * app.descriptor.FieldDescriptor uses: a field name and the properties its descriptor will carry,
 * starting with none. The second argument
 * (1 where the code builds one) is kept as given; nothing reads it.
 */
public final class FieldDescriptorBuilder {
    public final String name;
    public final int mode;
    public final Map properties = new HashMap();

    public FieldDescriptorBuilder(String name, int mode) {
        this.name = name;
        this.mode = mode;
    }
}
