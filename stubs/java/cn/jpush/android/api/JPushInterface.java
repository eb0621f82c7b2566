// Stand-in for JPush's JPushInterface (push SDK not served here): init hands out a registration id
// and tells the app's receivers onRegister (first time) and onConnected(true); setAlias keeps the
// alias and tells them onAliasOperatorResult with error code 0. What was given is readable
// through JPushHost, which also delivers pushes.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
        JPushHost.debugMode = debug;
    }

    public static void init(Context context) {
        boolean first = JPushHost.registrationId.isEmpty();
        String rid = JPushHost.registrationId();
        JPushHost.initialized = true;
        JPushHost.deliver(context, (r, c) -> {
            if (first) {
                r.onRegister(c, rid);
            }
            r.onConnected(c, true);
        });
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushHost.alias = alias;
        JPushHost.aliasSequence = sequence;
        // Always reports success (code 0) at once. The real SDK answers later, after its server
        // replies, and may give a nonzero code.
        JPushMessage result = new JPushMessage(alias, sequence, 0);
        JPushHost.deliver(context, (r, c) -> r.onAliasOperatorResult(c, result));
    }

    /** The registration id once init has run, "" before. */
    public static String getRegistrationID(Context context) {
        return JPushHost.initialized ? JPushHost.registrationId : "";
    }
}
