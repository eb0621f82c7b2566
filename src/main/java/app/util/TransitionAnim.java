package app.util;

/**
 * The enter/exit animations every IntentBuilder starts with. 0 means none: IntentBuilder only
 * overrides the transition when both are anim resource ids.
 */
public class TransitionAnim {
    /**
     * These are static, so a change affects every IntentBuilder made afterwards.
     */
    public static int enterAnim = 0;
    public static int exitAnim = 0;
}
