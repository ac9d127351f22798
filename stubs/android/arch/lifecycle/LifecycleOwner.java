// Stand-in for the support library's android.arch.lifecycle.LifecycleOwner: hands on to androidx's LifecycleOwner.
package android.arch.lifecycle;

public interface LifecycleOwner extends androidx.lifecycle.LifecycleOwner {
}
