// Alias for the lifecycle library's CreationExtras.Empty under the name the code uses: INSTANCE is
// the library's shared empty extras.
package s1;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class EmptyCreationExtras {
    public static final CreationExtras INSTANCE = CreationExtras.Empty.INSTANCE;

    private EmptyCreationExtras() {}
}
