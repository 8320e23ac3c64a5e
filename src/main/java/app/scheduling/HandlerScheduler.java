/*
 * Runs tasks on an Android Handler's thread, either directly through d or through HandlerWorker
 * instances from b. Each task is wrapped by rt.a_2.m, placed in a ScheduledRunnable that removes
 * itself from the Handler when disposed, and sent as a delayed Message, marked asynchronous when
 * async is set. Workers tag their messages with themselves, so disposing a worker removes all of
 * its pending tasks at once.
 */
package app.scheduling;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import jt.e_2;

final class HandlerScheduler extends e_2 {
    private final Handler handler;
    private final boolean async;

    HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public e_2.b_2 b() {
        return new HandlerWorker(handler, async);
    }

    @SuppressLint("NewApi")
    @Override
    public kt.c_2 d(Runnable run, long delay,
                                       TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        run = rt.a_2.m(run);

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }
        // toMillis truncates, so for example a delay of 500 microseconds becomes 0 and the task
        // runs at the handler's next opportunity.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return scheduled;
    }

    private static final class ScheduledRunnable
            implements Runnable, kt.c_2 {
        private final Handler handler;
        private final Runnable runnable;

        private volatile boolean disposed; // Tracked solely for isDisposed().

        ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            // Making sure we don't run the runnable in the future
            handler.removeCallbacks(this);
            // The flag only reports state; removing the callback is what keeps the task from
            // running.
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            try {
                // Anything thrown by the task is caught here and handed to rt.a_2.k rather than
                // thrown from run.
                runnable.run();
            } catch (Throwable t) {
                rt.a_2.k(t);
            }
        }
    }

    private static final class HandlerWorker extends e_2.b_2 {
        private final Handler handler;
        private final boolean async;

        private volatile boolean disposed;

        HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @SuppressLint("NewApi")
        @Override
        public kt.c_2 c(Runnable run, long delay,
                                           TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            // A disposed worker posts nothing and returns kt.b_2.a() instead.
            if (disposed) {
                return kt.b_2.a();
            }

            run = rt.a_2.m(run);

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return kt.b_2.a();
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            // The flag is set before the removal, so a concurrent c call sees it either at its
            // first check or at its re-check after posting.
            disposed = true;
            // Removes every pending message whose obj is this worker, which means every task
            // posted through c and not yet run.
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
