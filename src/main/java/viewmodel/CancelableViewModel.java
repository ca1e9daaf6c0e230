package viewmodel;

/**
 * View model whose subscriptions follow a lifecycle: started and stopped with it, cancelled when
 * it is cleared.
 */
public interface CancelableViewModel {

    void startSubscriptions();

    void stopSubscriptions();

    void cancel();
}
