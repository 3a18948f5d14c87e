/*
 * Gives the app one shared background queue: addTask hands each Runnable to a single-thread
 * executor, so tasks run one at a time in the order they were submitted.
 */
package com.ellezo.myapplication.fragment.logistics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务线程：单个线程按提交顺序执行，连接和打印不会交错
 */
public class ThreadPoolManager {
    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void addTask(Runnable task) {
        executor.execute(task);
    }
}
