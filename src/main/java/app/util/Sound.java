/*
 * Pairs an asset path with the SoundPool id; the id stays null until SoundManager loads the file.
 */
package app.util;

public class Sound {
    public String path;
    public Integer soundId;

    public Sound(String path) {
        this.path = path;
    }
}
