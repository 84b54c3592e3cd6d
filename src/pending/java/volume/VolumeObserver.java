/*
 * Reacts to content-change notifications by rereading the music-stream volume as a fraction from 0
 * to 1. Only when that value differs from the last one does it store the value in the view
 * settings and send it to every ad in the registry through the view bridge. When the settings have
 * no registry, the shared ViewRegistry instance is used and kept.
 */
package volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import managedad.ManagedAd;

import viewbridge.ViewBridge;
import viewbridge.ViewRegistry;
import viewbridge.ViewSettings;

import nativeview.NativeView;

public final class VolumeObserver extends ContentObserver {
    public final Context context;
    public final AudioManager audioManager;
    public final VolumeStore store;
    public float volume;
    public final VolumeListener settings;

    public VolumeObserver(Handler handler, Context context, VolumeStore state, ViewSettings settings) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.store = state;
        // pushVolume casts this field back to ViewSettings, so the object passed in must be one.
        this.settings = settings;
    }

    public final float readVolume() {
        int currentVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float newVolume;
        // A current volume of 0 or a maximum of 0 yields 0 and avoids dividing by zero; for
        // example, 7 of 15 gives about 0.467.
        if (maxVolume > 0 && currentVolume > 0) {
            newVolume = (float) currentVolume / (float)maxVolume;
            // Clamps to 1 in case the reported volume exceeds the maximum.
            if ((double)newVolume > 1.0D) {
                newVolume = 1.0F;
            }
        } else {
            newVolume = 0.0F;
        }

        return newVolume;
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float newVolume = this.readVolume();
        // volume starts at 0, so the first notification pushes only if the device volume is not 0.
        boolean hasChanged = newVolume != this.volume;
        this.volume = newVolume;
        if (hasChanged) {
            this.pushVolume();
        }
    }

    public final void pushVolume() {
        float volume = this.volume;
        ViewSettings target = (ViewSettings) this.settings;
        target.volume = volume;
        if (target.registry == null) {
            target.registry = ViewRegistry.instance;
        }
        // tell every registered ad view about the new device volume
        for (ManagedAd ad : target.registry.all()) {
            NativeView view = ad.view;
            // Each ad's WebView gets setDeviceVolume with the new volume and that view's own id.
            ViewBridge.instance.call(view.getWebView(), "setDeviceVolume", volume, view.id);
        }
    }

}
