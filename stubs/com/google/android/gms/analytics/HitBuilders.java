// Stand-in for Google Analytics, which no registry here serves: sends nothing, logs what it gets.
package com.google.android.gms.analytics;

import java.util.Collections;
import java.util.Map;

public class HitBuilders {

    public static class AppViewBuilder {

        public Map<String, String> build() {
            return Collections.singletonMap("type", "screenview");
        }
    }
}
