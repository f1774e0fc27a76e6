/*
 * Shows the activation tip. The activate button opens ActiveCodeActivity and closes this screen;
 * any other registered click, which here can only be the back button, just closes it.
 */
package com.valnora.StarPlan.Parent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.nornerio.StarPlan.Parent.R;

/**
 * Tells a parent with no child yet how activation works and leads on to entering the code.
 */
public class ActivateTipActivity extends BaseFragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_tip);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_activate).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_activate) {
            startActivity(new Intent(this, ActiveCodeActivity.class));
            // Finishing after starting the code screen means going back from it does not return to
            // this tip.
            finish();
        } else {
            finish();
        }
    }
}
