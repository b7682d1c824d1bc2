// Stand-in for androidx.databinding's runtime (databinding-runtime is not served here): the
// component handed through to bindings; this app defines no instance adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
