package speech;

/**
 * Made by MainActivity.initSpeech before it sets up the speech synthesizer; the synthesizer itself
 * is configured there, so this holds nothing yet.
 */
public class SpeechHelper {

    /**
     * Building one has no side effects.
     */
    public SpeechHelper() {
    }
}
