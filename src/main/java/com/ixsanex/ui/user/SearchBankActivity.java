/*
 * Shows the activity_search_bank layout and nothing more; it extends AppCompatActivity directly,
 * so none of the BaseActivity hooks apply.
 */
package com.ixsanex.ui.user;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixsanex.R;

public class SearchBankActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_bank);

    }

}
