/*
 * Base for activities: the constructor fixes the content layout, and the restore paths reset class
 * loaders on the state bundle before the superclass reads it. onCreate, onRestoreInstanceState and
 * onResume are final, so subclasses customize through onSetupUI. onCreate casts the instance to
 * InviteShareActivity, so a subclass of any other type fails there with a ClassCastException.
 */
package me.dradalin.cosmo.base;

import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.pellavia.hunter.R;
import com.quadazo.android.share.InviteShareActivity;
import com.google.map.a_2;

import java.lang.ref.WeakReference;
import java.util.Set;

public abstract class BaseActivity extends AppCompatActivity implements a_2 {

    static {
        new WeakReference<>(null);
    }

    public BaseActivity() {
        // The layout id goes to the AppCompatActivity constructor, which sets it as the content
        // view during onCreate.
        super(R.layout.activity_invite_share);
    }

    /**
     * 在 Android 9/10 上为 bundle 及其内部的 bundle 设置 ClassLoader
     */
    public final void setBundleClassLoader(@Nullable Bundle savedInstanceState) {
        if(savedInstanceState == null)
             return;
        // Only API levels 28 and 29 are handled, and the bundle is left as is on every other
        // version.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.P
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.Q){
            savedInstanceState.setClassLoader(getClassLoader());
            Set<String> keySet = savedInstanceState.keySet();
            for(String key:keySet){
               // Only one level of nesting is covered: a bundle inside a nested bundle keeps its
               // own loader.
               Object item = savedInstanceState.get(key);
                if(item instanceof Bundle){
                    ((Bundle) item).setClassLoader(getClassLoader());
                }
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // The loaders are set before super.onCreate because that call reads saved state out of the
        // bundle.
        setBundleClassLoader(savedInstanceState);
        super.onCreate(savedInstanceState);
        ((InviteShareActivity) this).onSetupUI();
    }

    @Override
    public final void onRestoreInstanceState(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        setBundleClassLoader(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    @Override
    public final void onResume() {
        new WeakReference<>(this);
        super.onResume();
    }
}
