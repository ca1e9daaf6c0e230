/*
 * Records where each CancellableQueue was created, as a trimmed call-stack string, while the
 * static singleton exists. Identical stack strings are stored once in stackTraces, and stackIds
 * gives each one an index id. A weak map then ties each queue to its id, so entries vanish when
 * queues are collected. disable drops the singleton and cancels the scheduler, after which
 * register does nothing.
 */
package com.dralanor.scratch.core.event;

import app.diagnostics.CallStack;
import app.events2.CancelUtils;
import scheduling.TimedScheduler;
import time.Duration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class SubscriptionManagerDebugger { 
	private static TimedScheduler debugSink;
	public static CallStack callStackProvider;
	
	
	/**
	 * The defaults are a one-minute threshold, capacities of 32, 128 and 256, and two of the three
	 * outputs. The constructor copies the default outputs into its own HashSet, so editing one
	 * config's outputs leaves the shared list untouched.
	 */
	public static class DebuggerConfig {
		private static final Duration defaultThreshold = Duration.ofMinutes(1);
		private static final Collection defaultOutputs = Arrays.asList(new DebugOutput[] {DebugOutput.OUTPUT_CANCELABLES_BY_CLASS, DebugOutput.OUTPUT_CANCELABLE_CLASSES_FOR_SUBSCRIPTION_MANAGER});
		
		private Duration threshold = defaultThreshold;
		private int initialCapacity = 32;
		private int capacityLimit = 128;
		private int entryLimit = 256;
		private final Set outputs; 
		public enum DebugOutput {
			OUTPUT_CANCELABLES_BY_CLASS, OUTPUT_CANCELABLE_CLASSES_FOR_SUBSCRIPTION_MANAGER, OUTPUT_NOT_CLEANABLE_CLASSES
		}
		
		public  DebuggerConfig() {
			this.outputs = new HashSet(defaultOutputs);
		
		}
	}
	
	private static SubscriptionManagerDebugger instance = new SubscriptionManagerDebugger();
	private DebuggerConfig config = new DebuggerConfig();
	private final Object lock = new Object();
	private Map stackIdByCancelable = new WeakHashMap();
	private final Map trackedCancelables = new WeakHashMap();
	private final List stackTraces = new ArrayList(128);
	private final Map stackIds = new HashMap();
	private final AtomicInteger counter = new AtomicInteger();
	private int stackCount = 0;
	
		
	public static void disable() {
		System.out.println("SubscriptionManagerDebugger:  Disabling");
		CancelUtils.cancelIfNotNull(debugSink);
		debugSink = null;
		instance = null;
	}
	
	
	
	private void recordStack(CancellableQueue subscription) {
		
		StringBuilder sb = new StringBuilder(4000);
		
		CallStack provider = callStackProvider;
		CallStack.CallStackElement[] stack = provider != null ? provider.getCallStack() : null;
		if (stack != null) {
			
			final int maxStackLength = 16;
			// Frames before index three are dropped and at most sixteen are kept; a stack of 10
			// elements yields frames 3 to 9, and one of 40 yields frames 3 to 18.
			int start = 3;
			int stackSize = Math.min(stack.length, start + maxStackLength);
			
			for (int i = start; i < stackSize; i++) {
				CallStack.CallStackElement stackElement = stack[i];
						sb.append("SubscriptionManagerDebugger: ").append("\tat ").append(stackElement.getLineString()).append("\n");
			}
		} else {
			sb.append("SubscriptionManagerDebugger: No stack available\n");
		}
		
		String stackString = sb.toString();
		
		// Identical stacks share one id
		Integer stackId;
		synchronized (stackIds) {
			stackId = (Integer)stackIds.get(stackString);
			if (stackId == null) {
				// Each new id equals the list size before the add, so every id is the index of its
				// string in stackTraces.
				stackId = stackTraces.size();
				stackTraces.add(stackString);
				stackIds.put(stackString, stackId);
				
			}
		}
		synchronized (this.lock) {
			this.stackIdByCancelable.put(subscription, stackId);
		}
		this.counter.incrementAndGet();
		
	}
	
	static void register(CancellableQueue subscription) {
		SubscriptionManagerDebugger manager = instance;
		if (manager != null) {
			manager.recordStack(subscription);
		}
	}
}
