// Stand-in for kotlinx.coroutines' internal Symbol: a named marker value that the channel code
// stores in its fields and cells and compares by identity.
package markers;

public final class Marker {
    public final String name;

    public Marker(String name) {
        this.name = name;
    }
}
