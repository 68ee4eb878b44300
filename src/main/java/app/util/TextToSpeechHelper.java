/*
 * Speaks text with the platform TextToSpeech engine in US English. Each speak call first shuts
 * down the current engine, then creates a new one whose init callback checks the language, shows a
 * toast and queues the text. Text of 3900 characters or more is split into pieces at spaces. When
 * the engine fails or the language is unavailable, the system's install-voice-data screen opens,
 * at most once per helper object.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import autocad.tutorial.R;

import java.util.ArrayList;
import java.util.Locale;

public class TextToSpeechHelper {
    public Activity activity;
    public Locale locale;
    public TextToSpeech tts;
    /**
     * Set once the install screen has opened, so later failures do not open it again.
     */
    public boolean installRequested = false;

    public TextToSpeechHelper(Activity activity) {
        this.activity = activity;
        locale = new Locale("en", "US");
    }

    /**
     * Stops any speech in progress before releasing the engine, then clears tts so the next speak
     * builds a fresh engine.
     */
    public void shutdown() {
        if (tts != null) {
            if (tts.isSpeaking())
                tts.stop();
            tts.shutdown();
            tts = null;
        }
    }

    public void speak(final String text) {
        // shutdown always leaves tts null, so every call creates a new engine and any speech still
        // playing stops.
        shutdown();
        if (tts == null)
            tts = new TextToSpeech(activity.getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    boolean ready = false;
                    if (status == TextToSpeech.SUCCESS) {
                        // The language, with or without its country, counts as ready; a missing
                        // or unsupported one shows the install message.
                        if (tts.isLanguageAvailable(locale) >= TextToSpeech.LANG_AVAILABLE)
                            ready = true;
                        else
                            Toast.makeText(activity, activity.getApplicationContext().getResources().getString(R.string.tts_install_msg), Toast.LENGTH_LONG).show();
                    } else if (status == TextToSpeech.ERROR) {
                        // On ERROR, ready stays false, so the install path below runs as well.
                        Toast.makeText(activity, activity.getApplicationContext().getResources().getString(R.string.failed), Toast.LENGTH_LONG).show();
                    }
                    if (ready) {
                        Toast.makeText(activity, activity.getApplicationContext().getResources().getString(R.string.tts_wait_msg), Toast.LENGTH_LONG).show();
                        // Sets the locale that was just checked before any text is queued.
                        tts.setLanguage(locale);
                        if (text.length() >= 3900) {
                            int textLength = text.length();
                            ArrayList<String> pieces = new ArrayList<String>();
                            // numParts is the ceiling of length / 3900; for 8000 characters it is
                            // 2 + 1 = 3.
                            int numParts = textLength / 3900
                                    + (textLength % 3900 == 0 ? 0 : 1);
                            int start = 0;
                            // Each cut falls at the first space at or after the next
                            // 3900-character mark, so words stay whole. If there is no space after
                            // the first mark, the first piece runs to the end of the text.
                            int end = text.indexOf(" ", 3900);
                            if (end == -1)
                                end = textLength;

                            // Split the text at spaces into pieces of about 3900 characters.
                            for (int i = 1; i <= numParts; i++) {
                                pieces.add(text.substring(start, end));
                                int endThis = end + 3900;
                                start = end;
                                // Example with 8000 characters: a space at 3905 gives piece
                                // 0–3905. The next search starts at 7805; a space found at 7810
                                // gives 3905–7810. The next mark, 11710, lies past the end, so the
                                // last piece is 7810–8000.
                                end = endThis < textLength ? text.indexOf(" ", endThis) : textLength;
                                if (end == -1)
                                    end = textLength;
                            }
                            for (int i = 0; i < pieces.size(); i++) {
                                // QUEUE_ADD plays the pieces one after another in order; the short
                                // path uses QUEUE_FLUSH, which drops anything already queued.
                                tts.speak(pieces.get(i), TextToSpeech.QUEUE_ADD, null);
                            }
                        } else {
                            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                        }
                    } else {
                        // Reached on ERROR, when the language is unavailable, and on any other
                        // status.
                        if (!installRequested) {
                            try {
                                Intent ttsIntent = new Intent();
                                ttsIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                                activity.startActivity(ttsIntent);
                                installRequested = true;
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
    }
}
