/*
 * Holds a replaceable global Lottie logger that defaults to a Logcat one.
 */
package unnamed;

import com.airbnb.lottie.LottieLogger;
import com.airbnb.lottie.utils.LogcatLogger;

public class LottieLoggerHolder {
    public static LottieLogger logger = new LogcatLogger();
}
