/*
 * Exposes a shared flag and a suspending permission request that yields a Boolean.
 */
package permission;

import kotlin.coroutines.Continuation;

public interface SharedPermission {
    boolean isShared();

    void setShared(boolean isShared) throws Exception;

    Object requestPermission(Continuation<? super Boolean> continuation);
}
