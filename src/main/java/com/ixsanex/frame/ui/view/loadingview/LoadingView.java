package com.ixsanex.frame.ui.view.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;

/**
 * Placeholder that covers a list while it loads: a spinner, or a no-network, error or no-data
 * panel whose tap is reported to the OptListener with the panel's id (rl_no_net, rl_error,
 * rl_no_data).
 */
public class LoadingView extends FrameLayout implements View.OnClickListener {

    private View loadingPanel;
    private View noNetPanel;
    private View errorPanel;
    private View noDataPanel;
    private OptListener optListener;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_loading, this, true);
        loadingPanel = findViewById(R.id.ll_view_loading_progress);
        noNetPanel = findViewById(R.id.rl_no_net);
        errorPanel = findViewById(R.id.rl_error);
        noDataPanel = findViewById(R.id.rl_no_data);
        noNetPanel.setOnClickListener(this);
        errorPanel.setOnClickListener(this);
        noDataPanel.setOnClickListener(this);
    }

    /**
     * Receives taps on the retry panels as onOptClick(panel, null).
     */
    public void setOptListener(OptListener optListener) {
        this.optListener = optListener;
    }

    /**
     * Makes the view visible again in whatever state it was last put in (the spinner at first).
     */
    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        showPanel(loadingPanel);
    }

    public void showNoNet() {
        showPanel(noNetPanel);
    }

    public void showError() {
        showPanel(errorPanel);
    }

    public void showNoData() {
        showPanel(noDataPanel);
    }

    /**
     * Removes the view from the layout (GONE) so the content below it shows.
     */
    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (optListener != null) {
            optListener.onOptClick(v, null);
        }
    }

    private void showPanel(View panel) {
        loadingPanel.setVisibility(panel == loadingPanel ? View.VISIBLE : View.GONE);
        noNetPanel.setVisibility(panel == noNetPanel ? View.VISIBLE : View.GONE);
        errorPanel.setVisibility(panel == errorPanel ? View.VISIBLE : View.GONE);
        noDataPanel.setVisibility(panel == noDataPanel ? View.VISIBLE : View.GONE);
        setVisibility(View.VISIBLE);
    }
}
