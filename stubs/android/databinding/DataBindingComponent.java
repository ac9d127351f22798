// Stand-in for the data-binding runtime's DataBindingComponent: the marker type of binding adapters' component.
package android.databinding;

public interface DataBindingComponent {
}
