// Stand-in for the support library's OrientationHelper constants: the values of androidx.recyclerview's.
package android.support.v7.widget;

public final class OrientationHelper {
    public static final int HORIZONTAL = androidx.recyclerview.widget.OrientationHelper.HORIZONTAL;
    public static final int VERTICAL = androidx.recyclerview.widget.OrientationHelper.VERTICAL;

    private OrientationHelper() {
    }
}
