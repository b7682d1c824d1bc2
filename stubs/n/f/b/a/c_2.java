// Stand-in for the OAID library's result callback, under the name the app's code gives it (the
// library can't be had here). PermissionHelper reports to it.
package n.f.b.a;

public interface c_2 {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception e);
}
