// Stand-in for the minified library type b2.ProfileLogger: the profile installer's diagnostics
// callback, which the merged class app.core.SharedUtils implements. Nothing in the app calls it.
package b2;

public interface ProfileLogger {
    void logCompressedProfile();

    void logResultCode(int code, Object data);
}
