// Stand-in for the Cocos engine's game activity (the engine is not rebuilt): an AppCompatActivity whose
// content is a FrameLayout holding the game's SurfaceView. The game script runs outside it, through JsbBridge.
package com.cocos.lib;

import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;

public class CocosActivity extends AppCompatActivity {
    private SurfaceView surfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        surfaceView = new SurfaceView(this);
        frame.addView(surfaceView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(frame);
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }
}
