/*
 * Tracks attachment in the public detached field, set to false in onAttach and true in onDetach,
 * each time after the superclass call.
 */
package app.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    public boolean detached;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        detached = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        detached = true;
    }

}
