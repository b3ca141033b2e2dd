// Stand-in for the NoHttp library (com.yanzhenjie.nohttp): runs requests on worker threads, replies on the main thread.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    /**
     * One unbounded pool serves every queue, so any number of requests can run at once, while a
     * NoHttp queue runs a fixed number of worker threads.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "NoHttp");
        t.setDaemon(true);
        return t;
    });
    private final List<Request<?>> active = new CopyOnWriteArrayList<>();
    private volatile boolean stopped;

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        if (stopped || request == null) return;
        request.canceled = false;
        active.add(request);
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (!request.canceled) listener.onStart(what);
        });
        POOL.execute(() -> {
            final Response<T> response = request.execute();
            main.post(() -> {
                active.remove(request);
                if (request.canceled) return;
                if (response.getException() == null) listener.onSucceed(what, response);
                else listener.onFailed(what, response);
                listener.onFinish(what);
            });
        });
    }

    public void cancelBySign(Object sign) {
        for (Request<?> r : active) if (sign != null && sign.equals(r.getCancelSign())) r.canceled = true;
    }

    public void cancelAll() {
        for (Request<?> r : active) r.canceled = true;
    }

    public void stop() {
        stopped = true;
        cancelAll();
    }
}
