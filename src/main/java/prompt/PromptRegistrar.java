/*
 * Contract for registering a keyed accept/reject callback and starting a prompt described by a
 * flag, two strings and a class.
 */
package prompt;

public interface PromptRegistrar {

    public interface PromptCallback {
        void onAccept();

        void onReject(boolean flag);
    }

    void registerAsCallback(String key, PromptCallback promptCallback);

    void startPrompt(boolean flag, String first, String second, Class<?> type);
}
