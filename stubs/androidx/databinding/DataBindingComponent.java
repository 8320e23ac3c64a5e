// Stand-in for the interface the data-binding compiler generates for an app (this build runs no such
// compiler): the app's binding adapters are all static, so the component has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
