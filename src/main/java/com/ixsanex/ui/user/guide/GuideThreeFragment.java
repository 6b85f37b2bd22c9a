/*
 * The last guide page. Its start button stores the flag that marks the guide as seen, then opens
 * the login screen and closes the activity that hosts the guide.
 */
package com.ixsanex.ui.user.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixsanex.R;
import com.ixsanex.ui.user.LoginActivity;
import com.ixsanex.util.SPDBHelper;

/**
 * The guide's last page: its button marks the guide as seen (the "0" key that StartAvtivity reads)
 * and opens the login screen.
 */
public class GuideThreeFragment extends Fragment {
    public static GuideThreeFragment newInstance() {
        return new GuideThreeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_three, container, false);
        view.findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes 1 under key 0 before anything else, so the flag is saved even though the
                // activity finishes right after.
                new SPDBHelper().putString("0", "1");
                startActivity(new Intent(getActivity(), LoginActivity.class));
                // Finishing the host removes the guide from the back stack, so pressing back on
                // the login screen doesn't return to it.
                getActivity().finish();
            }
        });
        return view;
    }
}
