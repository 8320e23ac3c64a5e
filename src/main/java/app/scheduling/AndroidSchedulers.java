/*
 * Provides one scheduler for the main thread: a HandlerScheduler that sends asynchronous messages
 * to a Handler on the main looper, passed through gt.a_2.d when it is built and through gt.a_2.e
 * on each mainThread call.
 */
package app.scheduling;

import android.os.Handler;
import android.os.Looper;

import jt.e_2;

public final class AndroidSchedulers {
    private AndroidSchedulers() {
        throw new AssertionError("No instances.");
    }

    private static final class SchedulerHolder {
        static final e_2 instance = new HandlerScheduler(new Handler(Looper.getMainLooper()), true);
    }

    private static e_2 createMainScheduler() throws Exception {
        return SchedulerHolder.instance;
    }

    public static e_2 mainThread() {
        return gt.a_2.e(mainScheduler);
    }

    private static final e_2 mainScheduler = gt.a_2.d(() -> createMainScheduler());
}
