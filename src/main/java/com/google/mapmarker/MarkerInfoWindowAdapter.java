/*
 * Builds and refreshes custom info windows for markers whose tag is a MapItem. getInfoWindow picks
 * a layout from the item's JSON "widgetType" (1 countdown, 2 progress, 3 user, 4 bubble) and keeps
 * the binding under the item id in that type's map. It then fills the binding through update,
 * which later calls repeat to refresh the same views in place. Each user widget also owns an
 * endless avatar animator, which is cancelled whenever its binding is removed or replaced.
 */
package com.google.mapmarker;

import android.animation.ValueAnimator;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quadazo.android.gamecore.databinding.WidgetBubbleBinding;
import com.quadazo.android.gamecore.databinding.WidgetCountdownBinding;
import com.quadazo.android.gamecore.databinding.WidgetProgressBinding;
import com.quadazo.android.gamecore.databinding.WidgetUserBinding;
import com.quadazo.android.map.AvatarBitmapUpdater;
import com.quadazo.android.map.MarkerIcons;
import com.google.ad.AdUtils;
import com.google.android.material.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.appcore.AppGlobals;
import com.google.dateformat.DateUtils;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.TimeZone;
import java.util.WeakHashMap;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.text.StringsKt;
import me.dradalin.cosmo.tv.SuperTextView;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class MarkerInfoWindowAdapter implements TencentMap.InfoWindowAdapter {
    public final LayoutInflater inflater;
    /**
     * The four binding maps are keyed by MapItem id and hold at most one binding per id, so a
     * newer window for the same id replaces the older one.
     */
    public final LinkedHashMap countdownBindings;
    public final LinkedHashMap progressBindings;
    public final LinkedHashMap userBindings;
    public final LinkedHashMap bubbleBindings;
    /**
     * Maps each avatar view to its bounce animator, so update can reuse a live animator instead of
     * starting a second one.
     */
    public final WeakHashMap animators;
    public final TencentMap map;

    public MarkerInfoWindowAdapter(LayoutInflater inflater, TencentMap map) {
        this.inflater = inflater;
        this.map = map;
        this.countdownBindings = new LinkedHashMap();
        this.progressBindings = new LinkedHashMap();
        this.userBindings = new LinkedHashMap();
        this.bubbleBindings = new LinkedHashMap();
        this.animators = new WeakHashMap();
    }

    public final void removeWidget(String id) {
        this.countdownBindings.remove(id);
        this.progressBindings.remove(id);
        stopAvatar((WidgetUserBinding) this.userBindings.remove(id));
        this.bubbleBindings.remove(id);
    }

    /** Cancels the endless bounce of a dropped user widget's avatar. */
    private void stopAvatar(WidgetUserBinding binding) {
        if (binding != null) {
            ValueAnimator animator = (ValueAnimator) this.animators.remove(binding.avatar);
            if (animator != null) {
                animator.cancel();
            }
        }
    }

    @Override
    public final View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public final View getInfoWindow(Marker marker) {
        MapItem mapItem = null;
        LatLngEvaluator sharedLoader = MarkerIcons.sharedLoader;
        Object tag = marker.getTag();
        if (tag instanceof MapItem) {
            mapItem = (MapItem) tag;
        }
        if (mapItem == null) {
            return null;
        }
        View inflate = null;
        int widgetType = mapItem.json.optInt("widgetType");
        // A widgetType outside 1 to 4, including a missing key that optInt reads as 0, creates no
        // binding, so the method returns null after an update that also does nothing.
        if (widgetType != 1) {
            if (widgetType != 2) {
                if (widgetType != 3) {
                    if (widgetType == 4) {
                        WidgetBubbleBinding widgetBubbleBinding = WidgetBubbleBinding.inflate(this.inflater, null, false);
                        this.bubbleBindings.put(mapItem.getId(), widgetBubbleBinding);
                        inflate = widgetBubbleBinding.rootView;
                    }
                } else {
                    // The user layout is inflated through a clone of the inflater themed with
                    // MaterialComponents DayNight, so its views resolve attributes from that theme
                    // whatever theme the inflater's own context carries.
                    LayoutInflater cloneInContext = this.inflater.cloneInContext(new ContextThemeWrapper(this.inflater.getContext(), R.style.Theme_MaterialComponents_DayNight_NoActionBar));
                    WidgetUserBinding widgetUserBinding = WidgetUserBinding.inflate(cloneInContext, null, false);
                    // put returns the binding it displaced, and that binding's avatar animator is
                    // cancelled here so a replaced window does not leave an endless animator
                    // running.
                    stopAvatar((WidgetUserBinding) this.userBindings.put(mapItem.getId(), widgetUserBinding));
                    inflate = widgetUserBinding.rootView;
                }
            } else {
                WidgetProgressBinding widgetProgressBinding = WidgetProgressBinding.inflate(this.inflater, null, false);
                this.progressBindings.put(mapItem.getId(), widgetProgressBinding);
                inflate = widgetProgressBinding.rootView;
            }
        } else {
            WidgetCountdownBinding widgetCountdownBinding = WidgetCountdownBinding.inflate(this.inflater, null, false);
            this.countdownBindings.put(mapItem.getId(), widgetCountdownBinding);
            FrameLayout frameLayout = new FrameLayout(this.inflater.getContext());
            // -2 is WRAP_CONTENT on both sides; the wrapper adds 30 dp of empty space above the
            // countdown inside the returned window.
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            frameLayout.setPadding(0, AdUtils.dipToPxInt(AppGlobals.INSTANCE.getApplication().getResources(), 30), 0, 0);
            frameLayout.addView(widgetCountdownBinding.rootView);
            inflate = frameLayout;
        }
        // Filling the new binding at once makes the window show current data the first time it is
        // drawn, rather than only after a later update call.
        update(mapItem);
        return inflate;
    }

    /**
     * Refreshes only a binding that getInfoWindow already created for this item's id and type; if
     * there is none, or the type is not 1 to 4, nothing happens.
     */
    public final void update(@NotNull MapItem mapItem) {
        String optString;
        int widgetType = mapItem.json.optInt("widgetType");
        JSONObject jSONObject = mapItem.json;
        if (widgetType != 1) {
            if (widgetType != 2) {
                if (widgetType != 3) {
                    if (widgetType == 4) {
                        WidgetBubbleBinding widgetBubbleBinding = (WidgetBubbleBinding) this.bubbleBindings.get(mapItem.getId());
                        if (widgetBubbleBinding != null) {
                            String icon = mapItem.getIcon();
                            ImageView imageView = widgetBubbleBinding.image;
                            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
                            requestBuilder.data(icon);
                            requestBuilder.target(imageView);
                            // Coil loads the image URL asynchronously into the bubble's ImageView,
                            // so the view changes when the request completes, not within this
                            // call.
                            imageLoader.enqueue(requestBuilder.build());
                        }
                    }
                } else {
                    WidgetUserBinding widgetUserBinding = (WidgetUserBinding) this.userBindings.get(mapItem.getId());
                    if (widgetUserBinding != null) {
                        // A missing or empty "combatPower" hides the label (8 is GONE), and any
                        // non-empty value shows it (0 is VISIBLE).
                        boolean hasCombatPower = jSONObject.optString("combatPower").length() > 0;
                        SuperTextView superTextView = widgetUserBinding.combatPower;
                        superTextView.setVisibility(hasCombatPower ? 0 : 8);
                        superTextView.setText(jSONObject.optString("combatPower"));
                        widgetUserBinding.nickname.setText(jSONObject.optString("nickname"));
                        MarkerIcons.loadBubbleIcon(AppGlobals.INSTANCE.getApplication(), mapItem.getIcon(), mapItem.getIconSize(), new AvatarBitmapUpdater(widgetUserBinding));
                        // Face the avatar towards the camera centre
                        if (mapItem.getLatLng().longitude < this.map.getCameraPosition().target.longitude) {
                            // For example, an item at longitude 116.30 with the camera centred at
                            // 116.40 gets the mirrored 180° rotation, and equal longitudes keep
                            // 0°.
                            widgetUserBinding.avatar.setRotationY(180.0f);
                        } else {
                            widgetUserBinding.avatar.setRotationY(0.0f);
                        }
                        final ShapeableImageView shapeableImageView = widgetUserBinding.avatar;
                        ValueAnimator valueAnimator = (ValueAnimator) this.animators.get(shapeableImageView);
                        // A new animator starts only when the avatar has none or its previous one
                        // has stopped, so repeated updates keep one running bounce per avatar
                        // view.
                        if (valueAnimator == null || !valueAnimator.isRunning()) {
                            // Values run from 0 to 5700 over each 5.7 s cycle. Repeat mode 1 is
                            // RESTART and count -1 is INFINITE, so the cycle runs until it is
                            // cancelled.
                            ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 5700L);
                            ofFloat.setDuration(5700L);
                            ofFloat.setRepeatMode(1);
                            ofFloat.setRepeatCount(-1);
                            ofFloat.addUpdateListener(new MarkerBounceAnimator(shapeableImageView));
                            this.animators.put(shapeableImageView, ofFloat);
                            ofFloat.start();
                        }
                    }
                }
            } else {
                WidgetProgressBinding widgetProgressBinding = (WidgetProgressBinding) this.progressBindings.get(mapItem.getId());
                if (widgetProgressBinding != null) {
                    // The label and the bar both read "progress" with a default of 0, so a missing
                    // value shows "0%" and an empty bar.
                    widgetProgressBinding.text.setText(jSONObject.optInt("progress", 0) + "%");
                    widgetProgressBinding.progressBar.setProgress(jSONObject.optInt("progress", 0));
                }
            }
        } else {
            WidgetCountdownBinding widgetCountdownBinding = (WidgetCountdownBinding) this.countdownBindings.get(mapItem.getId());
            if (widgetCountdownBinding != null) {
                // "countdown" is read as whole seconds and converted to milliseconds; multiplying
                // by the long 1000L keeps the product from overflowing int.
                long optInt = jSONObject.optInt("countdown", 0) * 1000L;
                TimeZone timeZone = DateUtils.timeZone;
                // Day and hour fields are filled in by hand so that they may exceed a calendar day
                if (StringsKt.contains("HH:mm:ss", "dd", false)) {
                    optString = DateUtils.format(new Date(optInt % 86400000L), StringsKt.replace("HH:mm:ss", "dd", String.valueOf(optInt / 86400000L), false), timeZone);
                } else if (StringsKt.contains("HH:mm:ss", "HH", false)) {
                    // With the pattern "HH:mm:ss" this hours branch is the one taken. 90061 s
                    // becomes 90061000 ms, the hour count 25 is written literally in place of HH,
                    // and the remaining 61000 ms supplies the minutes and seconds, giving
                    // "25:01:01".
                    optString = DateUtils.format(new Date(optInt % 3600000L), StringsKt.replace("HH:mm:ss", "HH", StringsKt.padStart(String.valueOf(optInt / 3600000L), 2, '0'), false), timeZone);
                } else {
                    optString = DateUtils.format(new Date(optInt), "HH:mm:ss", timeZone);
                }
                widgetCountdownBinding.rootView.setText(optString);
            }
        }
    }
}
