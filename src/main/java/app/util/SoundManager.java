/*
 * Loads every file in the all_sounds asset folder into a SoundPool that can play up to five
 * streams at once. A Sound is kept for each file, and play starts any of them on request.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SoundManager {
    public AssetManager assets;

    public List<Sound> sounds = new ArrayList<Sound>();

    public SoundPool soundPool;

    public SoundManager(Context context) {
        assets = context.getAssets();
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);

        String[] list = null;
        try {
            list = assets.list("all_sounds");
        } catch (IOException e) {
            // If the folder cannot be listed, the pool still exists but no sounds are added.
            return;
        }

        for (String itm : list) {
            try {
                String name = "all_sounds/" + itm;
                Sound next = new Sound(name);

                AssetFileDescriptor soundDescriptor = assets.openFd(next.path);
                next.soundId = soundPool.load(soundDescriptor, 1);
                soundDescriptor.close();

                sounds.add(next);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void play(Sound sound) {
        if (sound.soundId == null) // not loaded yet
            return;

        // Plays at full volume on both channels, with priority 1, no loop and normal rate.
        soundPool.play(sound.soundId, 1, 1, 1, 0, 1);
    }
}
