/*
 * The second of three guide pages: a fragment that only inflates its fixed layout, with no clicks
 * or data.
 */
package com.ixsanex.ui.user.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixsanex.R;

/** Guide page two of three. */
public class GuideTwoFragment extends Fragment {
    public static GuideTwoFragment newInstance() {
        return new GuideTwoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false because the fragment's container adds the view itself.
        return inflater.inflate(R.layout.fragment_guide_two, container, false);
    }
}
