/*
 * The first of three guide pages: a fragment that only inflates its fixed layout, with no clicks
 * or data.
 */
package com.ixsanex.ui.user.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixsanex.R;

/** Guide page one of three. */
public class GuideOneFragment extends Fragment {
    public static GuideOneFragment newInstance() {
        return new GuideOneFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false because the fragment's container adds the view itself.
        return inflater.inflate(R.layout.fragment_guide_one, container, false);
    }
}
