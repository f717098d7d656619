/*
 * Keeps one shared cached thread pool and a static map from task id to Future, so submitted
 * Runnables can be cancelled later. post starts the pool lazily, and each id is the Future's hash
 * code.
 */
package com.soldavex.core.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TaskManager {
	private static ExecutorService threadPool;
	private static Map<Integer, Future> futures = new HashMap<Integer, Future>();

	/** 初始化一个合适的线程池 */
	public static void init() {
		if (threadPool == null){
			threadPool = Executors.newCachedThreadPool();
			clear();}
	}

	/** 清空原有的任务 */
	public static void clear() {
		// stop()会从map中移除任务，所以遍历一份副本
		Collection<Future> list = new ArrayList<Future>(futures.values());
		if (list.size() > 0)
			for (Future future : list) {
				// The hash code is the key post stored, so stop finds the same entry.
				stop(future.hashCode());
			}
	}

	/** 向线程池提交一个任务，交由线程池处理，返回任务id */
	public static Integer post(Runnable r) {
		if (threadPool == null)
			init();
		Future future = threadPool.submit(r);
		Integer id = future.hashCode();
		futures.put(future.hashCode(), future);
		return id;
	}

	/** 停止指定id的任务 */
	public static void stop(Integer id) {
		Future future = futures.get(id);
		if (future != null) {
			futures.remove(id);
			// Finished or already cancelled futures are only dropped from the map; pending or
			// running ones are cancelled with interruption.
			if (!future.isDone() && !future.isCancelled()
					&& threadPool != null) {
				/** 取消任务，不再执行 */
				future.cancel(true);
			}
		}
	}

}
