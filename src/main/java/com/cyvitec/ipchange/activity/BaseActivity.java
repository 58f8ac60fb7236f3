package com.cyvitec.ipchange.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the ip-switch screens: onCreate reads the start arguments, sets the layout, looks up
 * the views, wires their listeners and fills them, in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super runs first so the activity is set up before the subclass hooks run.
        super.onCreate(savedInstanceState);
        // Started without extras, the screen still gets a (empty) bundle to read from.
        Bundle arguments = getIntent() != null ? getIntent().getExtras() : null;
        readArguments(arguments != null ? arguments : new Bundle());
        // setLayout runs before findViews, because views can be looked up only after the content
        // view is set.
        setLayout(savedInstanceState);
        findViews();
        // Listeners are wired before initData, so filling the views can already trigger them.
        setListeners();
        initData();
    }

    /** Reads what the starter put in the intent. */
    public void readArguments(Bundle arguments) {
    }

    /** Sets the content view. */
    public abstract void setLayout(Bundle savedInstanceState);

    /** Looks up the views of the layout. */
    public abstract void findViews();

    /** Wires the views' listeners. */
    public void setListeners() {
    }

    /** Fills the views once they are found and wired. */
    public abstract void initData();
}
