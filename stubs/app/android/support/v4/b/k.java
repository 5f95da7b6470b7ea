// Stand-in for the shrunk support library's Fragment: hands on to androidx Fragment.
package android.support.v4.b;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class k extends Fragment {
    /** onCreateView. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** onCreate. */
    public void d(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** getArguments. */
    public final Bundle b() {
        return getArguments();
    }

    /** setArguments. */
    public final void b(Bundle args) {
        setArguments(args);
    }

    /** getActivity. */
    public final FragmentActivity c() {
        return getActivity();
    }
}
