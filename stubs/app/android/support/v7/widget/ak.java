// Stand-in for the shrunk support library's item animator: androidx DefaultItemAnimator.
package android.support.v7.widget;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class ak extends DefaultItemAnimator {
}
