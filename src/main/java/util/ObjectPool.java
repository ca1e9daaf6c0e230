package util;

import java.util.ArrayDeque;

/** Keeps up to a given number of released objects for reuse; acquire gives null when none is kept. */
public class ObjectPool {

    private final int capacity;
    private final ArrayDeque<Object> pool = new ArrayDeque<>();

    public ObjectPool(int capacity) {
        this.capacity = capacity;
    }

    public synchronized Object acquire() {
        return pool.poll();
    }

    public synchronized void release(Object object) {
        if (object != null && pool.size() < capacity) {
            pool.push(object);
        }
    }
}
