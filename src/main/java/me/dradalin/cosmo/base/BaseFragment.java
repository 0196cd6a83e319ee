/*
 * Base for fragments that runs the subclass's onSetupUI each time a view is created, and records
 * in a public flag that the fragment has been resumed while visible.
 */
package me.dradalin.cosmo.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.map.a_2;

public abstract class BaseFragment extends Fragment implements a_2 {

    public boolean resumed = false;

    @Override
    public final void onResume() {
        super.onResume();
        // The flag turns true on the first resume that happens while the fragment is not hidden,
        // and nothing in this class resets it.
        if (!resumed && !isHidden()) {
            resumed = true;
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onSetupUI() runs after the superclass has handled the view, on every view creation.
        onSetupUI();
    }
}
